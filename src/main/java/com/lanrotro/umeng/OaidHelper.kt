/*
 * Reads a device id that other code stores in private preferences; callers always get a non-null
 * string and never write it here.
 */
package com.lanrotro.umeng

import android.content.Context

/**
 * The device's OAID, kept under "oaid" in "sp_oaid" by what fetches it from the vendor's service,
 * which is outside this project.
 */
object OaidHelper {
    /**
     * "" until an OAID is kept.
     */
    @JvmStatic
    fun getOaid(context: Context): String {
        return context.getSharedPreferences("sp_oaid", Context.MODE_PRIVATE).getString("oaid", "")!!
    }
}
