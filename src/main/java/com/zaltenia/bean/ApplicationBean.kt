package com.zaltenia.bean

/**
 * An installed app.
 */
data class ApplicationBean(val packageName: String, val appName: String)
