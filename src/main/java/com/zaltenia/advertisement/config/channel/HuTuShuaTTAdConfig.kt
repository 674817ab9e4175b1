/*
 * Supplies this channel's ad SDK identifiers by overriding AdConfig with fixed strings, filling
 * most TopOn slot IDs plus the GroMore, app-log, KS and risk settings. Each override except
 * ksAdContentId is a getter with no backing field, so reads have no side effects and return the
 * same literal.
 */
package com.zaltenia.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class HuTuShuaTTAdConfig : AdConfig() {
    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"
    override val topOnDefaultSplashConfig: String
        get() = ""
    override val topOnAppId: String
        get() = "YOUR_TOPON_APP_ID"
    override val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String
        get() = "YOUR_TOPON_SPLASH_ID"
    override val topOnRewardVideo: String
        get() = "YOUR_TOPON_REWARD_VIDEO_ID"
    /**
     * Returns the same literal as topOnRewardVideo, so both reward-video slots resolve to one ID.
     */
    override val topOnSuperRewardVideo: String
        get() = "YOUR_TOPON_REWARD_VIDEO_ID"
    override val topOnInfoFlow: String
        get() = "YOUR_TOPON_INFO_FLOW_ID"
    override val topOnInsert: String
        get() = "YOUR_TOPON_INSERT_ID"
    override val topOnBanner: String
        get() = ""
    /**
     * Returns the same literal as topOnInsert.
     */
    override val topOnRewardHalfInsert: String
        get() = "YOUR_TOPON_INSERT_ID"
    override val topOnRewardFullInsert: String
        get() = "YOUR_TOPON_REWARD_FULL_INSERT_ID"
    override val applogAppID: String
        get() = "YOUR_APPLOG_APP_ID"
    override val ksAppId: String?
        get() = "YOUR_KS_APP_ID"
    override var ksAdContentId: LongArray = longArrayOf(0L)

    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"

    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
