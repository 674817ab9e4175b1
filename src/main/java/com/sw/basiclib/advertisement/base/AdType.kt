/*
 * The kind of ad in a RewardInfoBean; reward video is the only kind.
 */
package com.sw.basiclib.advertisement.base

enum class AdType {
    REWARD_VIDEO
}
