/*
 * Keeps one shared instance, reachable only through getInstance, and passes any object straight to
 * EventBusHelper.post.
 */
package com.zaltenia.module.main.video.common.bus

import com.sw.basiclib.event.base.EventBusHelper

/**
 * The video module's events, posted on the app's EventBus.
 */
class Bus private constructor() {
    fun sendEvent(event: Any) {
        EventBusHelper.post(event)
    }

    companion object {
        private val instance = Bus()

        @JvmStatic
        fun getInstance() = instance
    }
}
