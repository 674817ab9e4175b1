package com.sw.basiclib.event.anim

/**
 * Turns the app's animations on (true) or off, e.g. again once an ad is closed.
 */
data class AnimStatusEvent(val isOpen: Boolean)
