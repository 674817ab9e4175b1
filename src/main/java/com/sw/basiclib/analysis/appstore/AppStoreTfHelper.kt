/*
 * Posts the install channel and the reward bean, nested under "reward", to "/appstore/reward"
 * through ReportSender.
 */
package com.sw.basiclib.analysis.appstore

import android.app.Activity
import com.sw.basiclib.analysis.ReportSender
import com.sw.basiclib.entity.RewardInfoBean
import com.sw.basiclib.utils.ChannelHelper

/**
 * Reports each rewarded ad with the channel the app was installed from, for the app-store
 * campaigns' attribution.
 */
object AppStoreTfHelper {
    @JvmStatic
    fun addRewardCpmInfo(activity: Activity, bean: RewardInfoBean) {
        // Gson serialises the whole RewardInfoBean, with adType written as its enum name.
        ReportSender.post("/appstore/reward", mapOf("channel" to ChannelHelper.getChannel(), "reward" to bean))
    }
}
