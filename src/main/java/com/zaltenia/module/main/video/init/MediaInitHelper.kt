/*
 * Initializes the DP SDK once per app start and reports the outcome to the rest of the app through
 * events. A font preference stored in the "sp_dpsdk" preferences is read first. It is combined
 * with this object's mutable flags into a DPSdkConfig, and then DPSdk.init and DPSdk.start are
 * called. The start callback stores success in isDPInited and posts a DPInitEvent; on failure it
 * schedules a retry through MediaServiceImpl one second later. Live init results come back
 * separately through liveListener and are forwarded on Bus as DPLiveInitEvent.
 */
package com.zaltenia.module.main.video.init

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import com.zaltenia.advertisement.config.AdConfigManager
import com.zaltenia.module.main.video.common.bus.Bus
import com.zaltenia.module.main.video.common.bus.event.DPInitEvent
import com.zaltenia.module.main.video.common.bus.event.DPLiveInitEvent
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.dp.ILiveListener
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.StringUtil

object MediaInitHelper {
    const val TAG = "MediaInitHelper"

    var isDPInited = false

    @JvmField
    var isTeenMode = false

    /**
     * These three settings and aliveSec are read only while the config is built in initDp, so they
     * must be assigned before init is called to have any effect.
     */
    var disableABTest = false
    var newUser = false
    var aliveSec = 0
    var failCount = 0

    /**
     * The listener is kept in a field so that a single instance is handed to the builder and
     * receives the live init result.
     */
    private val liveListener = ILiveListener { isInit -> logLiveInitResult(isInit) }

    private fun logLiveInitResult(isInit: Boolean) {
        // 直播初始化结果，可自定义逻辑，比如上报、提示等
        Log.d(TAG, String.format("live init result=%s", isInit))
        Bus.getInstance().sendEvent(DPLiveInitEvent(isInit))
    }

    /**
     * Only exceptions thrown synchronously during setup are caught here, so app start continues; a
     * failure reported later through the start callback goes down the retry path instead.
     */
    fun init(application: Application) {
        try {
            initDp(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initDp(application: Application) {
        // If the key is absent, the flag falls back to false, which selects FONT_NORMAL below.
        val spDpSdk: SharedPreferences? = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        val spFont = spDpSdk?.getBoolean("sp_key_xl_font", false) ?: false
        val builder = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(disableABTest)
            .newUser(newUser)
            .aliveSeconds(aliveSec)
            .liveListener(liveListener)
            // SDK字体大小设置
            .fontStyle(
                if (spFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else
                    DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
            )

        // 抽奖功能相关 start
        val luckConfig: DPSdkConfig.LuckConfig = DPSdkConfig.LuckConfig()
            .application(application)
            .enableLuck(false)

        // 抽奖功能相关 end
        builder.luckConfig(luckConfig)
        val config = builder.build()
        // The privacy controller is an anonymous subclass with no overrides, and it is set on the
        // built config before DPSdk.init receives it.
        config.privacyController = object : IDPPrivacyController() {}

        // The settings file name is built by concatenation, for example "SDK_Setting_" +
        // groMoreAppId + ".json".
        DPSdk.init(
            application,
            StringUtil.append("SDK_Setting_", AdConfigManager.getInstance().groMoreAppId, ".json"),
            config
        )
        // isDPInited stays false until this callback runs, so readers before then see it as not
        // initialized.
        DPSdk.start { isInited, msg ->
            isDPInited = isInited
            Log.e("dev_user", "init result=" + isInited + ", msg=" + msg)
            if (isInited) {
                EventBusHelper.post(
                    DPInitEvent(
                        isInited
                    )
                )
            } else {
                //wait for retry
                Handler().postDelayed({
                    // The retry goes through MediaServiceImpl rather than calling initDp again;
                    // the no-arg Handler() binds to the Looper of the thread running this
                    // callback.
                    retryMediaServiceInit(application)
                }, 1000)
            }
        }
    }

    //wait for retry
    private fun retryMediaServiceInit(application: Application) {
        MediaServiceImpl.getInstance().init(application)
    }
}
