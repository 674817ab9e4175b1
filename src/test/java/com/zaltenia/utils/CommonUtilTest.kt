/*
 * Checks the device, risk and app-list data that CommonUtil and DeviceUtils put into maps the
 * caller passes in, plus a few small helpers. Each test first sets Robolectric state: phone
 * permission and IMEI, ANDROID_ID, installed packages, the ADB setting and the saved user. It then
 * reads the keys and values the code filled.
 */
package com.zaltenia.utils

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.UserInfoBean
import com.zaltenia.base.MyApplication
import com.zaltenia.bean.ApplicationBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUtilTest {
    private val app = MyApplication.getInstance()

    /**
     * flags lets a package be marked as a system app, and such apps are left out of the app list.
     */
    private fun installApp(name: String, flags: Int = 0) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        })
    }

    @Test
    fun collectsDeviceAndRiskData() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setImei("860000000000001")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid_1")
        val device = HashMap<String, Any>()
        CommonUtil.getDeviceCode(app, device)
        // With phone permission, an IMEI and ANDROID_ID set, the map has exactly these three keys.
        assertEquals(setOf("imei", "androidId", "ua"), device.keys)
        // The stored imei is not the raw number set above.
        assertEquals("40bab137c0b007a222fa3fa1782c5ea7", device["imei"])
        assertEquals("aid_1", device["androidId"])

        SpUser.saveUserInfo(UserInfoBean("u1", "Tom", 123L, "new"))
        val risk = HashMap<String, Any>()
        CommonUtil.getRiskControlCode(risk)
        // channel matches the manifest's toutiao. dev_token is empty and login_type is wechat, and
        // neither comes from the saved user.
        assertEquals(listOf("YOUR_RISK_APP_ID", "u1", "", "toutiao", "Tom", 123L, "wechat"),
            listOf("riskAppId", "account_id", "dev_token", "channel", "nick_name", "register_time", "login_type").map { risk[it] })

        installApp("com.other.app")
        installApp("com.system.app", ApplicationInfo.FLAG_SYSTEM)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val swRisk = HashMap<String, Any>()
        CommonUtil.getSwRiskMap(swRisk)
        // The list is Gson JSON of app beans. The system-flagged package is absent, and
        // com.other.app's label falls back to its package name.
        assertEquals(Gson().toJson(listOf(ApplicationBean("com.zaltenia", "Zaltenia"), ApplicationBean("com.other.app", "com.other.app"))), swRisk["list"])
        // Robolectric has no dialer, and its SIM is ready.
        assertEquals(listOf("1", "0", "0", "0", "1"), listOf("openUsb", "canCallTel", "emulator", "wifi_proxy", "openSIM").map { swRisk[it] })

        val deviceId = DeviceUtils.getDeviceId(app)
        assertTrue(deviceId.startsWith("zaltenia_") && deviceId.length > "zaltenia_".length)
        // A second call returns the same id, so the first id is kept and reused.
        assertEquals(deviceId, DeviceUtils.getDeviceId(app))
    }

    @Test
    fun leavesOutEmptyValues_andStopsAtAUserWithNoName() {
        val device = HashMap<String, Any>()
        CommonUtil.getDeviceCode(app, device)
        // Without permission, IMEI or ANDROID_ID, only ua is filled: empty values are left out,
        // not stored.
        assertEquals(setOf("ua"), device.keys)

        SpUser.saveUserInfo(UserInfoBean("u2", null, 5L, "old"))
        val risk = HashMap<String, Any>()
        CommonUtil.getRiskControlCode(risk)
        assertTrue(risk.containsKey("channel"))
        // A null nick name stops the fill before nick_name, register_time and login_type are set,
        // but channel is still set.
        assertEquals(setOf<String>(), risk.keys.intersect(setOf("nick_name", "register_time", "login_type")))
    }

    @Test
    fun reusesTheCachedAppListAsItsCommentsSay() {
        val scanned = DeviceUtils.getInstalledApplicationInfo(app)
        installApp("com.new.app")
        // After a new install the cached call returns the same list object with one entry, so it
        // does not scan again.
        assertSame(scanned, DeviceUtils.getCacheInstalledApplicationInfo(app))
        assertEquals(1, DeviceUtils.getCacheInstalledApplicationInfo(app).size)
        // 30 apps or fewer: scanned again.
        assertEquals(2, DeviceUtils.getTooLargeCacheInstalledApplicationInfo(app).size)
    }

    @Test
    fun utilitiesFollowTheirRules() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Each version name is written into the package info before getAppVersion reads it. Names
        // shorter than four parts are padded with .0, and longer ones are cut to four.
        val versions = listOf("1.2", "1.2.3", "1.2.3.4", "1.2.3.4.5").map {
            info.versionName = it
            CommonUtil.getAppVersion(app)
        }
        assertEquals(listOf("1.2.0.0", "1.2.3.0", "1.2.3.4", "1.2.3.4"), versions)
        // Both uid helpers return eight lowercase letters or digits, and two calls are expected to
        // differ.
        assertTrue(CommonUtil.genUid().matches(Regex("[0-9a-z]{8}")))
        assertTrue(DeviceUtils.genUid().matches(Regex("[0-9a-z]{8}")))
        assertNotEquals(CommonUtil.genUid(), CommonUtil.genUid())
        // strToList splits on commas and drops empty items.
        assertEquals(listOf("a", "b"), CommonUtil.strToList("a,,b"))
        // isEmpty is true both for null and for an empty list.
        assertTrue(CommonUtil.isEmpty<String>(null) && CommonUtil.isEmpty(listOf<String>()))
    }
}
