/*
 * Checks PermissionHelper's permission counting and its request flow under Robolectric.
 * Permissions are granted one at a time: runtime ones through the shadow application, usage access
 * through AppOpsManager modes, and app-list access by installing another package. The tests read
 * the granted count, the name of the next missing permission, and whether the task and tip should
 * open. Storage and location requests are each made three times, changing the rationale flag
 * between calls.
 */
package com.zaltenia.module.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import com.zaltenia.base.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val app = MyApplication.getInstance()

    private fun setUsageAccess(mode: Int) {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Sets the usage-stats op for this app's uid. MODE_ERRORED counts as not granted and
        // MODE_ALLOWED as granted.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    private fun installApp(name: String) {
        // Having a second installed package is what makes the app-list permission count as
        // granted.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
    }

    @Test
    fun countsAndNamesMissingPermissions() {
        // Usage access is turned off first so the count starts at 0.
        setUsageAccess(AppOpsManager.MODE_ERRORED)
        assertEquals(0, PermissionHelper.getGrantedPermissionCount(app))
        val grants = listOf<() -> Unit>(
            { shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) },
            { setUsageAccess(AppOpsManager.MODE_ALLOWED) },
            { shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE) },
            { shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) },
            { shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR) },
            { installApp("com.other.app") }
        )
        // Each name is read before its grant runs, so the names list shows which permission is
        // named as missing after each earlier grant, in the same order as grants.
        val names = grants.map { grant -> PermissionHelper.getLastPermissionName(app).also { grant() } }
        assertEquals(listOf("位置信息权限", "使用情况访问权限", "电话权限", "媒体和文件", "访问日历权限", "读取已安装应用列表权限"), names)
        assertEquals(6, PermissionHelper.getGrantedPermissionCount(app))
        // With all six granted, no missing permission is named.
        assertEquals("", PermissionHelper.getLastPermissionName(app))
        // With all six granted, neither the task nor the tip opens. Revoking location alone turns
        // both back on.
        assertEquals(false, PermissionHelper.openPermissionTask(app))
        assertEquals(false, PermissionHelper.openPermissionTip(app))
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(true, PermissionHelper.openPermissionTask(app))
        assertEquals(true, PermissionHelper.openPermissionTip(app))
    }

    /** First ask: the system dialog; while the rationale holds: asked again; refused for good: Settings. */
    private fun checkRequestBranches(permission: String, code: Int, request: (Activity) -> Unit) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shadow = shadowOf(activity)
        request(activity)
        val first = shadow.lastRequestedPermission
        // The first request asks for exactly the one permission, with the helper's request code.
        assertEquals(listOf(permission) to code, first.requestedPermissions.toList() to first.requestCode)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        request(activity)
        val second = shadow.lastRequestedPermission
        // With the rationale flag true, a new request is made.
        assertNotSame(first, second)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, false)
        request(activity)
        // With the flag false after an earlier ask, no new request is made and the app's Settings
        // details page opens instead.
        assertSame(second, shadow.lastRequestedPermission)
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The URI names the test app's own package.
        assertEquals("package:com.zaltenia", settings.dataString)
    }

    @Test
    fun storageRequestReachesSettingsOnceRefused() {
        checkRequestBranches(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionHelper.REQUEST_STORAGE_CODE) {
            PermissionHelper.requestStorage(it)
        }
    }

    @Test
    fun locationRequestReachesSettingsOnceRefused() {
        checkRequestBranches(Manifest.permission.ACCESS_FINE_LOCATION, PermissionHelper.REQUEST_LOCATION_CODE) {
            PermissionHelper.requestLocation(it)
        }
    }
}
