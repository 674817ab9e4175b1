/*
 * Calls RewardListener's ad callbacks by hand and checks what each one causes. The effects checked
 * are RewardVideoAdCallBack events, the loading dialog, a float view on the activity's content,
 * ATSDK custom values, shared preferences, MobclickAgent log entries and HTTP reports. A local
 * HttpServer receives the reports: the REPORT_SERVER meta-data points at it, and it queues each
 * request as its path followed by its body. Callbacks are called in the SDK's order (play start,
 * reward, close), and assertions read events by index, so that order matters.
 */
package com.sw.advertisement.topon.listener

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.lanrotro.umeng.statistics.StatisticsValue
import com.sun.net.httpserver.HttpServer
import com.sw.basiclib.advertisement.base.AdType
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.RewardInfoBean
import com.sw.basiclib.entity.SwRewardBean
import com.sw.basiclib.entity.UserInfoBean
import com.sw.basiclib.widgets.loading.LoadingDialog
import com.zaltenia.setMetaData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardListenerTest {
    /**
     * A blocking queue is used because the server handles requests on its own thread while the
     * test waits in nextReport.
     */
    private val reports = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer
    private val events = ArrayList<Any>()
    private val callback = object : RewardVideoAdCallBack {
        override fun onAdShow(info: RewardInfoBean) {
            events.add(info)
        }
        override fun onAdComplete() {
            events.add("complete")
        }
        override fun onAdClicked() {
            events.add("clicked")
        }
        override fun onReward(bean: SwRewardBean) {
            events.add(bean)
        }
        override fun onRewardedAdClosed() {
            events.add("closed")
        }
        override fun onError(msg: String) {
            events.add(msg)
        }
    }
    private lateinit var activity: Activity
    private lateinit var dialog: LoadingDialog

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back for the meta-data below.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            reports.add(exchange.requestURI.path + " " + String(exchange.requestBody.readAllBytes()))
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        setMetaData("REPORT_SERVER", "http://localhost:${server.address.port}")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        dialog = LoadingDialog(activity).apply { show() }
        // FIRST_OPEN_APP is set to true in every test so playRewardClose can see onReward clear
        // it.
        AdConfig.FIRST_OPEN_APP = true
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Every listener shares inter_1, scene_1 and 7. The 7 reappears in RewardInfoBean right after
     * the ad type.
     */
    private fun listener(posId: String, hideSkipToast: Boolean = false) = RewardListener(
        activity, posId, "inter_1", "scene_1", 7, ATRewardVideoAd(activity, posId), callback, dialog, hideSkipToast
    )

    private fun ad(posId: String, firmId: Int, showId: String) =
        ATAdInfo(posId, firmId, 88.5).apply { this.showId = showId; networkPlacementId = "np_1"; segmentId = 3 }

    /**
     * One child on the content view means the float is shown, because the bare activity otherwise
     * has no content children.
     */
    private fun floatShown() = activity.findViewById<ViewGroup>(android.R.id.content).childCount == 1

    /**
     * Waits up to ten seconds and returns null on timeout, so a missing report throws where the
     * result is used.
     */
    private fun nextReport() = reports.poll(10, TimeUnit.SECONDS)

    /**
     * The event name is the second space-separated word of the last MobclickAgent log entry.
     */
    private fun lastUmengEvent() = ShadowLog.getLogsForTag("MobclickAgent").last().msg.split(" ")[1]

    private fun prefs() = activity.getSharedPreferences("sp_ad_show_times", Context.MODE_PRIVATE)

    @Test
    fun playRewardClose() {
        // The user registered just now, so onReward logs AD_REWARD. The cp test registers the user
        // two days earlier and gets RETAINED_AD_REWARD instead.
        SpUser.saveUserInfo(UserInfoBean("u1", "Tom", ShadowSystem.currentTimeMillis(), "new"))
        val listener = listener("reward_1")
        val info = ad("reward_1", 15, "show_1")

        listener.onRewardedVideoAdPlayStart(info)
        assertFalse(dialog.isShowing)
        // The ecpm 88.5 comes back as text, firm 15 as csj and segment 3 as reward_segment_3.
        assertEquals(
            RewardInfoBean("88.5", "csj", "reward_segment_3", "true", "new", AdType.REWARD_VIDEO, 7, "show_1", "reward_1", "np_1", "", "", ""),
            events[0]
        )
        assertEquals(true, floatShown())
        assertEquals(88.5, ATSDK.customMap["reward_ecpm"])
        assertEquals("show_1", AdConfig.SHOW_ID)
        // Play start sends one report to /ad/info whose body starts with {.
        assertEquals(true, nextReport().startsWith("/ad/info {"))

        listener.onReward(info)
        assertEquals(StatisticsValue.AD_REWARD, lastUmengEvent())
        assertEquals("88.5", prefs().getString("last_reward_cpm", null))
        assertEquals(1, prefs().getInt("reward_video_show_time", 0))
        assertEquals(false, AdConfig.FIRST_OPEN_APP)
        // onReward sends three reports in this order. The path is the part before the first space.
        assertEquals(listOf("/reward/cpm", "/appstore/reward", "/ks/event"), List(3) { nextReport().split(" ")[0] })

        listener.onRewardedVideoAdClosed(info)
        // The reward bean reaches the callback only at close. It carries ecpm 88.5 as a float, the
        // show id, and the same network name csj.
        assertEquals(SwRewardBean(88.5f, "show_1", "csj", "reward_1", "np_1", "", "", ""), events[1])
        assertEquals("closed", events[2])
        assertEquals(false, floatShown())
    }

    @Test
    fun closeWithoutRewardShowsToastUnlessHiddenOrAdx() {
        listener("reward_2").onRewardedVideoAdClosed(ad("reward_2", 15, "s"))
        // Closing without a reward shows this toast.
        assertEquals("观看完整视频才能获取奖励哦", ShadowToast.getTextOfLatestToast())
        listener("reward_2", hideSkipToast = true).onRewardedVideoAdClosed(ad("reward_2", 15, "s"))
        listener("reward_2").onRewardedVideoAdClosed(ad("reward_2", 66, "s"))
        // hideSkipToast and firm 66 each stop the toast, so the count stays at one, but every
        // close still reaches the callback.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(listOf("closed", "closed", "closed"), events)
    }

    @Test
    fun cpKpAdTakesItsGatheredInfoAndPlatformAdn() {
        // Firm 101188 is a cp ad. The ads passed to the callbacks below have no extras, so the app
        // fields in the reward bean can only come from this ready copy held by ATSDK.
        val cp = ad("reward_cp", 101188, "cp_1").apply {
            extInfoMap.putAll(mapOf("app_name" to "Game", "package_name" to "com.game", "corporation_name" to "Corp", "platform" to 28))
        }
        ATSDK.setReadyAd("reward_cp", cp)
        SpUser.saveUserInfo(UserInfoBean("u1", "Tom", ShadowSystem.currentTimeMillis() - 2 * DAY_IN_MILLIS, "old"))
        val listener = listener("reward_cp")
        listener.onRewardedVideoAdPlayStart(ad("reward_cp", 101188, "cp_1"))
        // No float is shown for this network.
        assertEquals(false, floatShown())
        listener.onReward(ad("reward_cp", 101188, "cp_1"))
        assertEquals(StatisticsValue.RETAINED_AD_REWARD, lastUmengEvent())
        listener.onRewardedVideoAdClosed(ad("reward_cp", 101188, "cp_1"))
        // adn is ks101188: platform 28 maps to ks, and the firm id is appended.
        assertEquals(SwRewardBean(88.5f, "cp_1", "ks101188", "reward_cp", "np_1", "Game", "com.game", "Corp"), events[1])
        // The upload skips the custom networks: the first report is the reward's.
        assertEquals("/reward/cpm", nextReport().split(" ")[0])
    }

    @Test
    fun gromoreServerVerifyKeepsRewardShowId() {
        val listener = listener("reward_gm")
        // For firm 46 with server_verify, the show id given at onReward becomes transId, not the
        // one given at close.
        listener.onReward(ad("reward_gm", 46, "gm_reward").apply { extInfoMap["server_verify"] = true })
        listener.onRewardedVideoAdClosed(ad("reward_gm", 46, "gm_close"))
        assertEquals("gm_reward", (events[0] as SwRewardBean).transId)
    }

    @Test
    fun failureToastsHidesFloatAndTellsCallback() {
        val listener = listener("reward_3")
        listener.onRewardedVideoAdPlayStart(ad("reward_3", 15, "s"))
        // The failure removes the float that play start showed.
        listener.onRewardedVideoAdPlayFailed(AdError("3001", "no fill"), ad("reward_3", 15, "s"))
        assertEquals("亲亲广告看的太快了，暂时没有合适的广告呢，一会再试一下哦~", ShadowToast.getTextOfLatestToast())
        assertEquals(false, floatShown())
        // events[0] is the show info, so the error message is second. It carries the AdError's
        // code and description.
        assertEquals("load RewardVideo  AdError.message: code[ 3001 ], desc[ no fill ]", events[1])
    }
}
