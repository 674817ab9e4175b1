package com.sw.basiclib.entity

import com.sw.basiclib.advertisement.base.AdType

/**
 * A shown or rewarded ad, as the app reports it. gameName, packageName and provider describe what
 * the ad promotes, "" when unknown.
 */
data class RewardInfoBean(
    val ecpm: String,
    val adn: String,
    val segmentName: String,
    val firstOpenApp: String,
    val userType: String,
    val adType: AdType,
    val functionId: Int,
    val showId: String,
    val placementId: String,
    val networkPlacementId: String,
    val gameName: String,
    val packageName: String,
    val provider: String
)
