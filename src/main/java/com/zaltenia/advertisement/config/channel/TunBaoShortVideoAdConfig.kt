/*
 * Supplies a channel's ad SDK settings by overriding AdConfig's GroMore slot properties rather
 * than the TopOn ones. The GroMore app ID, the KS app ID and the risk credentials are set, while
 * every slot ID and the app-log ID return an empty string.
 */
package com.zaltenia.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class TunBaoShortVideoAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = ""
    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash: String
        get() = ""
    override val groMoreRewardVideo: String
        get() = ""
    override val groMoreInfoFlow: String
        get() = ""
    override val groMoreBanner: String
        get() = ""
    override val groMoreNewInsert: String
        get() = ""
    override val applogAppID: String
        get() = ""
    override val ksAppId: String?
        get() = "YOUR_KS_APP_ID"
    /**
     * This is the only stored, mutable field, and it starts as a single element, 0.
     */
    override var ksAdContentId: LongArray = longArrayOf(0L)

    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"

    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
