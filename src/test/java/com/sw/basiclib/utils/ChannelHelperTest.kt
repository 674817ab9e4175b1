/*
 * Checks how ChannelHelper picks a channel. It uses the manifest's UMENG_CHANNEL value, gives
 * android when that value is missing or before init, and for a store channel uses the relation
 * saved in SpCheckRelation. Its cached static fields are reset by reflection before each test so
 * one test's result does not carry into the next.
 */
package com.sw.basiclib.utils

import android.content.Context
import com.sw.basiclib.analysis.appstore.check_relation.SpCheckRelation
import com.zaltenia.base.MyApplication
import com.zaltenia.setMetaData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelHelperTest {
    private val app = MyApplication.getInstance()

    /** The channel is cached for the process; a new test starts as a new process would. */
    private fun setStatic(name: String, value: Any?) {
        // Sets a static field by passing a null receiver. Renaming the field makes
        // getDeclaredField throw here.
        ChannelHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    @Before
    fun clearCachedChannel() {
        setStatic("CHANNEL", "")
        setStatic("ORIGIN_CHANNEL", "")
    }

    @Test
    fun missingManifestChannelGivesAndroid() {
        // A null meta-data value counts as a missing channel.
        setMetaData("UMENG_CHANNEL", null)
        assertEquals("android", ChannelHelper.getOriginChannel(app))
        // CHANNEL is cleared again so getChannel works the value out afresh.
        setStatic("CHANNEL", "")
        assertEquals("android", ChannelHelper.getChannel(app))
    }

    @Test
    fun givesManifestChannel_andAndroidBeforeInit() {
        // The test manifest's channel is toutiao.
        assertEquals("toutiao", ChannelHelper.getOriginChannel(app))
        assertEquals("toutiao", ChannelHelper.getChannel())
        assertEquals("", ChannelHelper.getSubChannel())
        // With mContext null, getChannel has no context and answers android. The init call after
        // it puts the app back for later tests.
        setStatic("mContext", null)
        assertEquals("android", ChannelHelper.getChannel())
        ChannelHelper.init(app)
    }

    @Test
    fun storeChannelGivesSavedRelationChannel() {
        setMetaData("UMENG_CHANNEL", "vivo")
        assertEquals("vivo", ChannelHelper.getChannel(app))
        // For vivo the saved relation supplies both the channel and the sub-channel.
        SpCheckRelation.save("bytedance", "bd_sub")
        assertEquals("bytedance", ChannelHelper.getChannel(app))
        assertEquals("bd_sub", ChannelHelper.getSubChannel(app))
        SpCheckRelation.save("kuaishou", "ks_sub")
        // After kuaishou is saved, the sub-channel comes back empty.
        assertEquals("", ChannelHelper.getSubChannel(app))
    }

    @Test
    fun otherChannelIgnoresRelation() {
        SpCheckRelation.save("bytedance", "bd_sub")
        // A toutiao channel ignores the saved relation.
        assertEquals("toutiao", ChannelHelper.getChannel(app))
        assertEquals("", ChannelHelper.getSubChannel(app))
    }
}
