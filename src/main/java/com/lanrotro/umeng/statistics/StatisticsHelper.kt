/*
 * Forwards app events to Umeng's MobclickAgent, so callers don't have to build an attribute map.
 */
package com.lanrotro.umeng.statistics

import android.content.Context
import com.umeng.analytics.MobclickAgent

object StatisticsHelper {
    /**
     * Counts one Umeng event, with no values.
     */
    @JvmStatic
    fun onEventObject(context: Context, eventId: String) {
        MobclickAgent.onEventObject(context, eventId, HashMap())
    }
}
