/*
 * Posts an event's server name with the install channel to "/ks/event" in the background through
 * ReportSender.
 */
package com.sw.basiclib.analysis.ks_event

import android.app.Activity
import com.sw.basiclib.analysis.ReportSender
import com.sw.basiclib.utils.ChannelHelper

object KsEventReportHelper {
    @JvmStatic
    fun apiReport(activity: Activity, event: KsEventEnum) {
        ReportSender.post("/ks/event", mapOf("event" to event.eventName, "channel" to ChannelHelper.getChannel()))
    }
}
