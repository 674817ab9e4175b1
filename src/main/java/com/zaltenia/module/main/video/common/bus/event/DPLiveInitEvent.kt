package com.zaltenia.module.main.video.common.bus.event

/**
 * The content SDK's live module start result.
 */
data class DPLiveInitEvent(val isSuccess: Boolean)
