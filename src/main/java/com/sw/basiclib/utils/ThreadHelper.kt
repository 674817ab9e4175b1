package com.sw.basiclib.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread through one Handler bound to the main looper.
 */
object ThreadHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs at once on the main thread; from another thread it is posted to the main thread.
     */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
