/*
 * A singleton with one getter that reads AD_ID from the manifest on every call.
 */
package com.zaltenia.config

import android.content.pm.PackageManager
import com.zaltenia.base.MyApplication

/**
 * Settings of this build, from the manifest's meta-data.
 */
class ConfigManager private constructor() {
    /**
     * The prefix of this app's device ids.
     */
    fun getAD_ID(): String {
        val context = MyApplication.getAppContext()
        // The "" default covers a missing key, but a manifest with no meta-data at all leaves
        // metaData null, and this call then throws.
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("AD_ID", "")
    }

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
