/*
 * Supplies a channel's ad SDK settings by overriding AdConfig with values identical to
 * QuYueJiSuBanSupersAdConfig. The TopOn app key, the KS app ID and the risk credentials are set,
 * and every other string getter returns an empty string. The getters hold no state, so each read
 * yields the same literal.
 */
package com.zaltenia.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class TianXinDianDianShuaSupersAdConfig : AdConfig() {
    override val groMoreAppId: String
        get() = ""
    override val topOnDefaultSplashConfig: String
        get() = ""
    override val topOnAppId: String
        get() = ""
    override val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String
        get() = ""
    override val topOnRewardVideo: String
        get() = ""
    override val topOnSuperRewardVideo: String
        get() = ""
    override val topOnInfoFlow: String
        get() = ""
    override val topOnInsert: String
        get() = ""
    override val topOnBanner: String
        get() = ""
    override val topOnRewardHalfInsert: String
        get() = ""
    override val topOnRewardFullInsert: String
        get() = ""
    override val applogAppID: String
        get() = ""
    override val ksAppId: String?
        get() = "YOUR_KS_APP_ID"
    /**
     * This is the one stored field: each instance gets its own one-element array holding 0, which
     * callers may mutate or replace.
     */
    override var ksAdContentId: LongArray = longArrayOf(0L)
    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"
    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
