/*
 * One boolean flag per permission in private preferences; each is false until saved.
 */
package com.zaltenia.cache

import android.content.Context
import com.zaltenia.base.MyApplication

/**
 * Whether each permission was asked for once already, so a later refusal leads to Settings.
 */
object SpPermission {
    private const val KEY_STORAGE = "show_permission_storage"
    private const val KEY_CALENDAR = "show_permission_calendar"
    private const val KEY_READ_PHONE_STATE = "show_permission_read_phone_state"
    private const val KEY_LOCATION = "show_permission_location"

    /**
     * Uses MyApplication's context, so it needs that class's onCreate to have run.
     */
    private fun sp() = MyApplication.getAppContext().getSharedPreferences("sp_permission", Context.MODE_PRIVATE)

    /**
     * apply writes in the background; a later read in the same process already sees the new value.
     */
    private fun save(key: String, value: Boolean) = sp().edit().putBoolean(key, value).apply()

    fun isShowPermissionStorage() = sp().getBoolean(KEY_STORAGE, false)

    /**
     * The storage and phone-state flags take a value, so callers can reset them; the calendar and
     * location flags can only be set to true.
     */
    fun saveShowPermissionStorage(show: Boolean) = save(KEY_STORAGE, show)

    fun isShowPermissionCalendar() = sp().getBoolean(KEY_CALENDAR, false)

    fun saveShowPermissionCalendar() = save(KEY_CALENDAR, true)

    fun isShowPermissionReadPhoneStates() = sp().getBoolean(KEY_READ_PHONE_STATE, false)

    fun saveShowPermissionReadPhoneStates(show: Boolean) = save(KEY_READ_PHONE_STATE, show)

    fun isShowPermissionLocation() = sp().getBoolean(KEY_LOCATION, false)

    fun saveShowPermissionLocation() = save(KEY_LOCATION, true)
}
