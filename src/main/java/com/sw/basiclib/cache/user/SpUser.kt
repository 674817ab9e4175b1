/*
 * Stores the user as one Gson JSON string in private preferences and rebuilds it on each read, so
 * every getUserInfo call parses and returns a new object.
 */
package com.sw.basiclib.cache.user

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sw.basiclib.base.BaseApplication
import com.sw.basiclib.entity.UserInfoBean

/**
 * The signed-in user, kept as JSON. Sign-in is outside this project: saveUserInfo is its entry.
 */
object SpUser {
    private const val KEY_USER_INFO = "user_info"

    private fun sp() = BaseApplication.getInstance().getSharedPreferences("sp_user", Context.MODE_PRIVATE)

    @JvmStatic
    fun saveUserInfo(bean: UserInfoBean) {
        // Nulls are kept, so a user saved with no name reads back with none.
        sp().edit().putString(KEY_USER_INFO, GsonBuilder().serializeNulls().create().toJson(bean)).apply()
    }

    /**
     * An empty user when none is kept.
     */
    @JvmStatic
    fun getUserInfo(): UserInfoBean {
        // With nothing stored, callers see the defaults: regTime 0 and an empty userType.
        val json = sp().getString(KEY_USER_INFO, null) ?: return UserInfoBean()
        return Gson().fromJson(json, UserInfoBean::class.java)
    }
}
