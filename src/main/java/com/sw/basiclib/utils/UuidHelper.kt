/*
 * Static readers of device facts. Telephony values go through a fresh TelephonyManager lookup on
 * each call, and build values come from Build. A per-install random id is kept in its own
 * preferences. The readers return "" where the platform can give null.
 */
package com.sw.basiclib.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.sw.basiclib.base.BaseApplication
import java.util.UUID

/**
 * Device identity and SIM values from Android's own APIs.
 */
object UuidHelper {
    private const val KEY_UUID = "uuid"

    private fun telephony(context: Context) =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * The IMEI when READ_PHONE_STATE is granted and the system hands it out, else "".
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMIEStatus(context: Context): String {
        // Checked first, so a missing permission returns "" without calling into TelephonyManager.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        return try {
            // Also "" when the device reports no IMEI.
            telephony(context).imei ?: ""
        } catch (e: SecurityException) {
            // Android 10 and later keep the IMEI for privileged apps.
            ""
        }
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String {
        // On Android 8 and later, ANDROID_ID differs per app signing key and per user.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    @JvmStatic
    fun getSimOperatorName(context: Context): String = telephony(context).simOperatorName ?: ""

    /**
     * Needs READ_PHONE_NUMBERS or READ_PHONE_STATE; throws SecurityException without them.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getPhoneNum(context: Context): String = telephony(context).line1Number ?: ""

    /**
     * "1" when a SIM is ready, else "0".
     */
    @JvmStatic
    fun getSimStatus(context: Context): String {
        // Any other state, such as absent, locked or unknown, gives "0".
        return if (telephony(context).simState == TelephonyManager.SIM_STATE_READY) "1" else "0"
    }

    /**
     * A random id made on the first call, then kept, so it stays the same for this install.
     */
    @JvmStatic
    fun obtainUUID(context: Context?): String {
        // A null context falls back to the application instance.
        val sp = (context ?: BaseApplication.getInstance()).getSharedPreferences("sp_uuid", Context.MODE_PRIVATE)
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // id, so the next call in this process reads the same value.
        return sp.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString(KEY_UUID, it).apply()
        }
    }
}
