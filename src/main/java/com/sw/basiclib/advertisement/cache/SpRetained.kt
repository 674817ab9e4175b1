package com.sw.basiclib.advertisement.cache

import android.text.format.DateUtils
import com.sw.basiclib.cache.user.SpUser

/**
 * Answers retention questions from the stored user's registration time.
 */
object SpRetained {
    /**
     * Whether today is the calendar day on which the user registered.
     */
    @JvmStatic
    fun isRegisterFirstDay(): Boolean {
        // An empty user has regTime 0, which is never today, so the answer is false.
        return DateUtils.isToday(SpUser.getUserInfo().regTime)
    }
}
