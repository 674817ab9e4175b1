/*
 * The bean is the whole request body: Gson turns its fields into one JSON object sent to
 * "/reward/cpm".
 */
package com.sw.basiclib.analysis.reward_cpm_report

import com.sw.basiclib.analysis.ReportSender
import com.sw.basiclib.entity.RewardInfoBean

/**
 * Reports each rewarded ad's eCPM to the app's server.
 */
object RewardCpmReportHelper {
    @JvmStatic
    fun addRewardCpmInfo(bean: RewardInfoBean) {
        ReportSender.post("/reward/cpm", bean)
    }
}
