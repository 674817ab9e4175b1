/*
 * Checks the start that MyApplication already ran before each test, through two outputs. One is
 * DPInitEvent and DPLiveInitEvent posted on the default EventBus; the other is "init result="
 * lines logged under dev_user. The test registers itself as a subscriber only in the test that
 * needs events and unregisters after each test.
 */
package com.zaltenia.module.main.video.init

import android.os.Looper
import com.zaltenia.base.MyApplication
import com.zaltenia.module.main.video.common.bus.event.DPInitEvent
import com.zaltenia.module.main.video.common.bus.event.DPLiveInitEvent
import com.zaltenia.setMetaData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaInitHelperTest {
    private val events = ArrayList<Any>()

    @Subscribe
    fun onEvent(event: Any) {
        events.add(event)
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * Keeps each log line up to its first comma, which leaves only the result part.
     */
    private fun initResults() = ShadowLog.getLogsForTag("dev_user").map { it.msg.substringBefore(",") }

    @Test
    fun startsWithTheApp() {
        // MyApplication started it, with the settings file of the manifest's config.
        assertTrue(MediaInitHelper.isDPInited)
        EventBus.getDefault().register(this)
        MediaServiceImpl.getInstance().init(MyApplication.getInstance())
        // Success posts the start event before the live event.
        assertEquals(listOf(DPInitEvent(true), DPLiveInitEvent(true)), events)
    }

    @Test
    fun missingSettingsFileFailsAndRetries() {
        setMetaData("AD_CONFIG", "QuYueJiSuBanSupersAdConfig")
        MediaServiceImpl.getInstance().init(MyApplication.getInstance())
        assertFalse(MediaInitHelper.isDPInited)
        // The first entry is the start MyApplication made. The second is this failed start.
        assertEquals(listOf("init result=true", "init result=false"), initResults())
        // Advancing the main looper by one second runs the retry, which fails again because the
        // config has not changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("init result=true", "init result=false", "init result=false"), initResults())
    }
}
