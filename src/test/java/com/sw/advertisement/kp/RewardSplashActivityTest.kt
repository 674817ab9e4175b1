/*
 * Robolectric tests of RewardSplashActivity. Each test puts a ready ad for a position id into
 * ATSDK and opens the splash through its start helper from a host activity. The SwKpLoadListener
 * callbacks are recorded as strings in events. The tests check the adn value derived from the ad's
 * network, the click and skip flow, and the early finish when the position is empty or has no
 * ready ad.
 */
package com.sw.advertisement.kp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.sw.advertisement.topon.R
import com.sw.floatwindow.FloatWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardSplashActivityTest {
    /**
     * Assertions compare whole lists, so both the order and the number of callbacks matter.
     */
    private val events = ArrayList<String>()
    private val listener = object : SwKpLoadListener {
        override fun onAdLoadError(code: String, msg: String) {
            events.add("error $msg")
        }
        override fun onAdShow() {
            events.add("show")
        }
        override fun onAdClick() {
            events.add("click")
        }
        override fun onAdClose() {
            events.add("close")
        }
    }

    /** Opens the splash as a screen of the app does. */
    private fun open(posId: String): RewardSplashActivity {
        // The listener is set again on every open because closing the splash takes it out of the
        // manager.
        SwKpListenerManager.getInstance().loadListener = listener
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardSplashActivity.start(host, posId)
        // The intent that start fired is replayed into a real RewardSplashActivity, and setup runs
        // it through resume, so a ready ad has already reported show when this returns.
        return Robolectric.buildActivity(RewardSplashActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
    }

    @Test
    fun showsReadyAdThenClosesOnSkip_andReportsErrors() {
        ATSDK.setReadyAd("splash_1", ATAdInfo("splash_1", 15, 30.0))
        val activity = open("splash_1")
        val container = activity.findViewById<ViewGroup>(R.id.fl_container)
        // Network 15 gives adn 2, while network 101185 in the next test leaves adn at -1.
        assertEquals(2, activity.adn)
        assertEquals(listOf("show"), events)
        container.getChildAt(0).performClick()
        // A float window is added to the content view so the test can see the skip remove it: two
        // children before the skip, one after.
        FloatWindow.getInstance().show(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(2, content.childCount)
        container.findViewWithTag<View>("skip").performClick()
        assertEquals(listOf("show", "click", "close"), events)
        assertEquals(1, content.childCount)
        assertTrue(activity.isFinishing)
        // After close the manager no longer holds this test's listener.
        assertNotSame(listener, SwKpListenerManager.getInstance().loadListener)

        events.clear()
        assertTrue(open("").isFinishing)
        assertTrue(open("splash_none").isFinishing)
        // An empty position id and a position with no ready ad both finish at once and report
        // through onAdLoadError, in that order.
        assertEquals(listOf("error posId null", "error splashAd is no ready"), events)
    }

    @Test
    fun unlistedNetworkKeepsAdn() {
        ATSDK.setReadyAd("splash_2", ATAdInfo("splash_2", 101185, 30.0))
        val activity = open("splash_2")
        assertEquals(-1, activity.adn)
        assertEquals(listOf("show"), events)
    }
}
