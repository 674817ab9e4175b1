/*
 * Keeps two ad values in private preferences: the last reward's eCPM as text, and a running count
 * of reward video shows.
 */
package com.sw.basiclib.advertisement.cache

import android.content.Context
import com.sw.basiclib.base.BaseApplication

/**
 * Reward video counts and the last reward's eCPM.
 */
object SpAdShowTimes {
    private const val KEY_LAST_REWARD_CPM = "last_reward_cpm"
    private const val KEY_REWARD_VIDEO_SHOW_TIME = "reward_video_show_time"

    private fun sp() = BaseApplication.getInstance().getSharedPreferences("sp_ad_show_times", Context.MODE_PRIVATE)

    @JvmStatic
    fun setLastRewardCpm(cpm: Double) {
        // Stored as its toString text, so 12.5 becomes "12.5".
        sp().edit().putString(KEY_LAST_REWARD_CPM, cpm.toString()).apply()
    }

    @JvmStatic
    fun addRewardVideoShowTime() {
        // The count starts from 0 on a fresh install, so the first call stores 1.
        sp().edit().putInt(KEY_REWARD_VIDEO_SHOW_TIME, getRewardVideoShowTime() + 1).apply()
    }

    private fun getRewardVideoShowTime(): Int = sp().getInt(KEY_REWARD_VIDEO_SHOW_TIME, 0)
}
