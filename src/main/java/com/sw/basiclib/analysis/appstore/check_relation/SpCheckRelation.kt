/*
 * Keeps two strings in private preferences; they are written together and read one at a time.
 */
package com.sw.basiclib.analysis.appstore.check_relation

import android.content.Context
import com.sw.basiclib.base.BaseApplication

/**
 * The channel and child channel that the app-store relation check found ("" when none). That check
 * is outside this project: save is its entry.
 */
object SpCheckRelation {
    private const val KEY_CHANNEL = "channel"
    private const val KEY_CHILD_CHANNEL = "child_channel"

    private fun sp() = BaseApplication.getInstance().getSharedPreferences("sp_check_relation", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(channel: String, childChannel: String) {
        // Both keys go in one edit, so the pair is stored together and never half-updated.
        sp().edit().putString(KEY_CHANNEL, channel).putString(KEY_CHILD_CHANNEL, childChannel).apply()
    }

    @JvmStatic
    fun getChannel(): String = sp().getString(KEY_CHANNEL, "")!!

    @JvmStatic
    fun getChildChannel(): String = sp().getString(KEY_CHILD_CHANNEL, "")!!
}
