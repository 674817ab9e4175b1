/*
 * Reads the JVM's http.proxyHost and http.proxyPort system properties and reports whether both
 * hold text.
 */
package com.zaltenia.utils

import android.text.TextUtils

object InternetProxyHelper {
    /**
     * Whether traffic goes through a proxy set on the Wi-Fi (host and port both set).
     */
    fun isWifiProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        // TextUtils.isEmpty treats null as empty, so a property that is not set gives false.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)
    }
}
