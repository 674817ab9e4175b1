/*
 * Every message goes to Logcat at error level under the tag "KLog".
 */
package com.sw.log

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
