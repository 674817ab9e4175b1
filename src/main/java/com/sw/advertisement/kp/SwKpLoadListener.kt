/*
 * An opener implements this and registers it with SwKpListenerManager, which holds one at a time.
 */
package com.sw.advertisement.kp

/**
 * The outcome of a reward splash, told to whoever opened it.
 */
interface SwKpLoadListener {
    fun onAdLoadError(code: String, msg: String)
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
}
