/*
 * Device checks that each read one signal: the ADB setting, whether a dialer resolves, and build
 * strings typical of emulator images. Callers combine them as they need.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object EmulatorUtil {
    /**
     * Whether USB debugging is on.
     */
    @JvmStatic
    fun enableAdb(context: Context): Boolean {
        // The 0 default means a missing setting reads as off.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
    }

    /**
     * Whether something can dial a phone number; emulators often have no dialer.
     */
    @JvmStatic
    fun canCallTel(context: Context): Boolean {
        // The intent is only resolved, never started, so nothing is dialled.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"))
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Whether the build values are those of an emulator image.
     */
    @JvmStatic
    fun isEmulator(context: Context): Boolean {
        // Any single match is enough, and the context is not read.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE == "goldfish"
                || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
    }
}
