/*
 * Base class of the per-channel ad id sets; AdConfigManager picks one subclass per build from the
 * manifest. The companion holds two pieces of process-wide state that reward code reads and
 * writes.
 */
package com.sw.basiclib.advertisement.config

/**
 * The ad ids of one channel build. Every channel config gives the abstract ones; the topOn and
 * groMore slots are "" unless a config uses that mediation.
 */
abstract class AdConfig {
    abstract val groMoreAppId: String
    abstract val applogAppID: String
    abstract val ksAppId: String?
    abstract var ksAdContentId: LongArray
    abstract val riskAppID: String
    abstract val riskLicense: String

    open val topOnDefaultSplashConfig: String = ""
    open val topOnAppId: String = ""
    open val topOnAppKey: String = ""
    open val topOnSplash: String = ""
    open val topOnRewardVideo: String = ""
    open val topOnSuperRewardVideo: String = ""
    open val topOnInfoFlow: String = ""
    open val topOnInsert: String = ""
    open val topOnBanner: String = ""
    open val topOnRewardHalfInsert: String = ""
    open val topOnRewardFullInsert: String = ""

    open val groMoreDefaultCsjSplash: String = ""
    open val groMoreSplash: String = ""
    open val groMoreRewardVideo: String = ""
    open val groMoreInfoFlow: String = ""
    open val groMoreBanner: String = ""
    open val groMoreNewInsert: String = ""

    companion object {
        /**
         * True until the first reward of this app start.
         */
        @JvmField
        var FIRST_OPEN_APP = true

        /**
         * The show id of the latest ad played or rewarded.
         */
        @JvmField
        var SHOW_ID = ""
    }
}
