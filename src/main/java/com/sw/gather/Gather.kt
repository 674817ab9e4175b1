/*
 * Reads four fields about the promoted app from TopOn ext info, with "" for any missing text.
 */
package com.sw.gather

import com.anythink.core.api.ATAdInfo
import com.sw.gather.model.AdInfo

/**
 * Gathers what an ad promotes from its ext info.
 */
object Gather {
    @JvmStatic
    fun getAdInfo(info: ATAdInfo): AdInfo {
        val ext = info.extInfoMap
        // toString accepts any stored type; a platform value that is not a Number falls back to
        // the ad's own firm id.
        return AdInfo(
            ext["app_name"]?.toString() ?: "",
            ext["package_name"]?.toString() ?: "",
            ext["corporation_name"]?.toString() ?: "",
            // A custom network reports the firm id of the network behind it; others are their own.
            (ext["platform"] as? Number)?.toInt() ?: info.networkFirmId
        )
    }
}
