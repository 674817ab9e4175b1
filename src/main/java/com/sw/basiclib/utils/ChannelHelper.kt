/*
 * Resolves the app's distribution channel and sub-channel strings, caching results in object
 * fields shared by every caller. getChannel reads the UMENG_CHANNEL manifest meta-data once and
 * falls back to "android". A channel read through Walle then overrides that cache. For a few store
 * names, it defers to a non-empty SpCheckRelation value. getSubChannel reads the CHANNEL cache, so
 * it only takes its store branch after getChannel has run.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.meituan.android.walle.WalleChannelReader
import com.sw.basiclib.analysis.appstore.check_relation.SpCheckRelation

object ChannelHelper {
    /**
     * Set by init; the no-argument variants return "android" or "" until init is called.
     */
    private var mContext: Context? = null

    @JvmStatic
    fun init(context: Context){
        mContext=context
    }
    /**
     * 获取渠道号 java 端
     */
    @JvmStatic
    fun getChannel(): String {
        return if (mContext != null) getChannel(mContext!!) else "android"
    }

    /**
     * 获取子渠道号 java端
     */
    @JvmStatic
    fun getSubChannel(): String {
        return if (mContext != null) getSubChannel(mContext!!) else ""
    }

    /**
     * Cache for getChannel, which overwrites it with the Walle value.
     */
    private var CHANNEL = ""

    /** Cache for getOriginChannel: the meta-data value alone. */
    private var ORIGIN_CHANNEL = ""
    /**
     * 获取原始渠道号
     */
    @JvmStatic
    fun getOriginChannel(context: Context): String {
        // After this method runs, ORIGIN_CHANNEL is never empty, so the meta-data is read only on
        // the first call.
        if (TextUtils.isEmpty(ORIGIN_CHANNEL)) {
            val appInfo =
                context.packageManager
                    .getApplicationInfo(
                        getPackName(context),
                        PackageManager.GET_META_DATA
                    )
            ORIGIN_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL")
                .orEmpty()
        }
        if (TextUtils.isEmpty(ORIGIN_CHANNEL)) {
            ORIGIN_CHANNEL = "android"
        }
        return ORIGIN_CHANNEL
    }

    /**
     * 获取渠道号
     */
    @JvmStatic
    fun getChannel(context: Context): String {
        // On later calls, CHANNEL is already non-empty (at least "android"), so the meta-data
        // lookup is skipped.
        if (TextUtils.isEmpty(CHANNEL)) {
            val appInfo =
                context.packageManager
                    .getApplicationInfo(
                        getPackName(context),
                        PackageManager.GET_META_DATA
                    )
            CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL")
                .orEmpty()
        }
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = "android"
        }
        // Walle is queried on every call, and a non-empty result replaces the cached value for
        // later calls too.
        val channel = WalleChannelReader.getChannel(context)
        if (channel != null && !TextUtils.isEmpty(channel)){
            CHANNEL=channel
        }

        // For example, if CHANNEL is "huawei" and SpCheckRelation returns "bytedance", this call
        // returns "bytedance" while CHANNEL stays "huawei".
        if (TextUtils.equals("vivo", CHANNEL) || TextUtils.equals(
                "huawei",
                CHANNEL
            )
            || TextUtils.equals("oppo", CHANNEL) || TextUtils.equals(
                "xiaomi",
                CHANNEL
            )
            || TextUtils.equals("qq", CHANNEL)
        ) {
            val channel = SpCheckRelation.getChannel()
            if (!TextUtils.isEmpty(channel)) {
                return channel
            }
        }
        return CHANNEL
    }

    /**
     * 获取子渠道号
     */
    @JvmStatic
    fun getSubChannel(context: Context): String {
        // Uses the cached CHANNEL, which is empty if getChannel(context) never ran, making this
        // condition false.
        if (TextUtils.equals("vivo", CHANNEL) || TextUtils.equals(
                "huawei",
                CHANNEL
            )
            || TextUtils.equals("oppo", CHANNEL) || TextUtils.equals(
                "xiaomi",
                CHANNEL
            )
            || TextUtils.equals("qq", CHANNEL)
        ) {
            val subChannel = SpCheckRelation.getChildChannel()
            // The SpCheckRelation sub-channel is used only when the no-argument getChannel
            // resolves to "bytedance".
            if (!TextUtils.isEmpty(subChannel) && TextUtils.equals(
                    "bytedance",
                    getChannel()
                )
            ) {
                return subChannel
            }
        }
        // Any Exception from HumeSDK is swallowed, and the method falls through to return "".
        try {
            return HumeSDK.getChannel(context)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Looks up the package's own name through PackageManager, returning "" if the lookup fails.
     */
    fun getPackName(context: Context): String {
        val manager: PackageManager = context.packageManager
        var name: String? = null
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            name = info.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name ?: ""
    }
}
