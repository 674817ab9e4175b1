/*
 * Reads this app's own package facts and its usage-access grant from the system. The version
 * lookups return fallbacks instead of throwing.
 */
package com.sw.basiclib.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Process

object AppInfoUtils {
    /**
     * Whether the user allowed this app usage access in Settings.
     */
    @JvmStatic
    fun isUsageAccessGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing; any mode other than MODE_ALLOWED,
        // including the default mode, counts as not granted.
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long {
        return getPackageInfo(context)?.longVersionCode ?: 0L
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return getPackageInfo(context)?.versionName ?: ""
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        // Any lookup failure becomes null, so the version getters then return 0 or "".
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }
}
