/*
 * eventName is the value that KsEventReportHelper sends in the "event" field.
 */
package com.sw.basiclib.analysis.ks_event

/**
 * Events reported for Kuaishou campaigns, by the name the server knows them by.
 */
enum class KsEventEnum(val eventName: String) {
    WATCH_AD("watch_ad")
}
