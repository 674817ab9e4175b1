/*
 * Holds four string constants whose values serve as statistics event keys.
 */
package com.lanrotro.umeng.statistics

/**
 * 友盟事件key
 */
object StatisticsValue {

    const val TOU_FANG_REPORT_ACTIVE = "tou_fang_report_active"

    const val SIGN_NULL = "sign_null"

    const val AD_REWARD = "ad_reward"

    const val RETAINED_AD_REWARD = "retained_ad_reward"

}
