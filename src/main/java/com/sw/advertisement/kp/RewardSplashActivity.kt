/*
 * Shows a splash ad for one placement id in its own activity and reports the outcome to the shared
 * loadListener of SwKpListenerManager. start() passes the id as the POS_ID extra. onCreate reads
 * it, attaches a listener to an ATSplashAd shown in fl_container, and shows the ad at once only if
 * one is already cached. Callbacks forward show, click, close and errors, logging shows and clicks
 * through SwLog. Each error and close path ends in dismiss(), which hides the float window, clears
 * the manager's splash state and finishes the activity.
 */
package com.sw.advertisement.kp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.sw.advertisement.topon.R
import com.sw.advertisement.topon.TopOnHelper
import com.sw.floatwindow.FloatWindow
import com.sw.log.KLog

class RewardSplashActivity : AppCompatActivity() {
    companion object {
        const val POS_ID = "POS_ID"
        @JvmStatic
        fun start(context: Context, posId: String) {
            // An empty id makes onCreate report a load error and close at once.
            val intent = Intent(context, RewardSplashActivity::class.java)
            intent.putExtra(POS_ID, posId)
            context.startActivity(intent)
        }
    }

    /**
     * Set once in onCreate and passed with each show and click log.
     */
    private var posId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_splash)
        // Blocks screenshots and screen recording of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        posId = intent.getStringExtra(POS_ID).toString()
        if (TextUtils.isEmpty(posId)) {
            SwKpListenerManager.getInstance().loadListener.onAdLoadError("RewardSplashActivity error", "posId null")
            dismiss()
            return
        }
        KLog.e("duck== RewardSplashActivity==posId==$posId")
        try {
            // Container the splash ad is shown in.
            val placeHolder = findViewById<ViewGroup>(R.id.fl_container)
            // The listener argument is null here and is attached right below, before any show
            // call.
            val splashAd = ATSplashAd(this, posId, null, 3000, "")
            splashAd.setAdListener(object : ATSplashAdListener {
                override fun onAdLoaded(isTimeout: Boolean) {
                    // A load that finished after the timeout is not shown here.
                    if (!isTimeout) {
                        splashAd.show(this@RewardSplashActivity, placeHolder)
                    }
                }

                override fun onAdShow(entity: ATAdInfo) {
                    SwLog.setValueLog(posId, entity)
                    SwKpListenerManager.getInstance().loadListener.onAdShow()
                }

                override fun onAdClick(entity: ATAdInfo) {
                    SwLog.setClickLog(posId, entity)
                    SwKpListenerManager.getInstance().loadListener.onAdClick()
                }

                override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {
                }

                // The listener hears the close before the activity finishes.
                override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                    SwKpListenerManager.getInstance().loadListener.onAdClose()
                    dismiss()
                }

                override fun onAdLoadTimeout() {
                    SwKpListenerManager.getInstance().loadListener.onAdLoadError("RewardSplashActivity error", "onAdLoadTimeout")
                    dismiss()
                }

                override fun onNoAdError(entity: AdError?) {
                    // With a null error both parts print as null, giving "null | null".
                    SwKpListenerManager.getInstance().loadListener.onAdLoadError("RewardSplashActivity error", "" + entity?.code + " | " + entity?.fullErrorInfo)
                    dismiss()
                }
            })
            // Nothing in this method starts a load, so without a cached ad the activity reports an
            // error and closes.
            if (splashAd.isAdReady) { //Splash AD has cached.
                val adStatus = splashAd.checkAdStatus()
                // Maps the winning network firm id to an adn code, for example firm id 15 gives 2;
                // unmatched ids keep the previous value.
                adn = when (adStatus.atTopAdInfo.networkFirmId) {
                    8 -> 0
                    15 -> 2
                    22 -> 4
                    28 -> 1
                    29 -> 5
                    TopOnHelper.GROMORE_FIRM_ID -> 3
                    TopOnHelper.ADX_FIRM_ID -> 6
                    else -> adn
                }
                splashAd.show(this, placeHolder)
            } else {
                SwKpListenerManager.getInstance().loadListener.onAdLoadError("RewardSplashActivity error", "splashAd is no ready")
                dismiss()
            }
        } catch (e: Exception) {
            SwKpListenerManager.getInstance().loadListener.onAdLoadError("RewardSplashActivity error", "" + e.message)
            dismiss()
        }

    }

    private fun dismiss() {
        FloatWindow.getInstance().hide()
        SwKpListenerManager.getInstance().clearSwSplash()
        finish()
    }

    /**
     * Stays -1 unless a cached ad's firm id matches one of the mapped cases.
     */
    var adn = -1
}
