/*
 * Runs the reward splash once under Robolectric and prints what happens instead of asserting. It
 * reads posId and an optional firmId from system properties and, when firmId is given, puts a
 * ready ad into ATSDK. It then sets a listener that prints each callback, opens the splash from a
 * host activity, presses the skip view if one exists, and prints adn and whether the screen is
 * finishing.
 */
package com.zaltenia

import android.app.Activity
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.sw.advertisement.kp.RewardSplashActivity
import com.sw.advertisement.kp.SwKpListenerManager
import com.sw.advertisement.kp.SwKpLoadListener
import com.sw.advertisement.topon.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command. Android creates MyApplication, a screen opens the reward
 * splash for -DposId (with -DfirmId, the stand-in SDK first holds a ready ad of that network for
 * it), the run presses the ad's Skip control as a user would, and all that the app logs is printed.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRun {
    @Test
    fun run() {
        // A missing posId becomes empty, which sends the splash down its empty-position path and
        // finishes it at once.
        val posId = System.getProperty("posId", "")
        System.getProperty("firmId")?.let {
            // firmId must parse as an Int, or toInt throws before the splash opens. The ecpm 25.0
            // and the show id are fixed.
            ATSDK.setReadyAd(posId, ATAdInfo(posId, it.toInt(), 25.0).apply { showId = "run-show-1" })
        }
        SwKpListenerManager.getInstance().loadListener = object : SwKpLoadListener {
            override fun onAdLoadError(code: String, msg: String) = println("listener: onAdLoadError $code | $msg")
            override fun onAdShow() = println("listener: onAdShow")
            override fun onAdClick() = println("listener: onAdClick")
            override fun onAdClose() = println("listener: onAdClose")
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardSplashActivity.start(host, posId)
        val splash = Robolectric.buildActivity(
            RewardSplashActivity::class.java, shadowOf(host).nextStartedActivity
        ).setup().get()
        // If no ad was shown, the tag lookup returns null and nothing is pressed.
        splash.findViewById<View>(R.id.fl_container).findViewWithTag<View>("skip")?.let {
            println("run: pressing Skip")
            it.performClick()
        }
        println("run: adn=${splash.adn}, screen finished=${splash.isFinishing}")
    }
}
