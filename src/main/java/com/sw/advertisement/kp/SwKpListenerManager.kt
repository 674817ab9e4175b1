/*
 * A process-wide singleton through which the code running a reward splash reaches the opener's
 * listener. An opener sets loadListener before the splash runs. clearSwSplash swaps in the no-op
 * listener afterwards, so a finished opener gets no further events.
 */
package com.sw.advertisement.kp

/**
 * Holds the listener of the reward splash that is open. It is never null: until a caller sets one,
 * events go to a listener that ignores them.
 */
class SwKpListenerManager private constructor() {
    var loadListener: SwKpLoadListener = EMPTY_LISTENER

    /**
     * Puts the ignoring listener back once a splash is over.
     */
    fun clearSwSplash() {
        loadListener = EMPTY_LISTENER
    }

    companion object {
        private val EMPTY_LISTENER = object : SwKpLoadListener {
            override fun onAdLoadError(code: String, msg: String) {}
            override fun onAdShow() {}
            override fun onAdClick() {}
            override fun onAdClose() {}
        }
        private val instance = SwKpListenerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
