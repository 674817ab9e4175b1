/*
 * The callbacks cover a reward video's show, completion, click, reward and close, and a failure
 * with a message.
 */
package com.sw.basiclib.advertisement.callback

import com.sw.basiclib.entity.RewardInfoBean
import com.sw.basiclib.entity.SwRewardBean

/**
 * What the screen that shows a reward video hears of it.
 */
interface RewardVideoAdCallBack {
    fun onAdShow(info: RewardInfoBean)
    fun onAdComplete()
    fun onAdClicked()
    fun onReward(bean: SwRewardBean)
    fun onRewardedAdClosed()
    fun onError(msg: String)
}
