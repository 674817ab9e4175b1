/*
 * Supplies one channel's ad SDK identifiers by overriding AdConfig with fixed values for GroMore,
 * TopOn, app-log, KS and risk settings. All overrides except ksAdContentId are getters with no
 * backing field, so each read returns the same literal.
 */
package com.zaltenia.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class ABaoLaiAdConfig : AdConfig() {
    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"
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
        get() = "YOUR_APPLOG_APP_ID"
    /**
     * AdConfig declares this as nullable, but this override returns a non-null value.
     */
    override val ksAppId: String?
        get() = "YOUR_KS_APP_ID"
    /**
     * This is the only stored, mutable state: each instance gets its own one-element array holding
     * 0, which callers may modify or replace.
     */
    override var ksAdContentId: LongArray = longArrayOf(0L)

    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"

    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
