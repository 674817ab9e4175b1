package com.sw.basiclib.entity

/**
 * A granted reward; transId is the show id that the reward is paid against.
 */
data class SwRewardBean(
    val ecpm: Float,
    val transId: String,
    val adn: String,
    val placementId: String,
    val networkPlacementId: String,
    val gameName: String,
    val packageName: String,
    val provider: String
)
