package com.sw.gather.model

/**
 * What an ad promotes, and platform: the network firm id of the network that really served it.
 */
data class AdInfo(
    val appName: String,
    val packageName: String,
    val corporationName: String,
    val platform: Int
)
