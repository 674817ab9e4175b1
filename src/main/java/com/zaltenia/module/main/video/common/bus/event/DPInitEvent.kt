package com.zaltenia.module.main.video.common.bus.event

/**
 * The content SDK's start result.
 */
data class DPInitEvent(val isSuccess: Boolean)
