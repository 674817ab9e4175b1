/*
 * Checks and requests the app's permissions, including usage access and visibility of the
 * installed-app list. Each check method returns true when its item is granted. The aggregate
 * methods combine these checks: a granted count, the first missing item in a fixed priority order,
 * and booleans that tell callers whether to prompt. The request methods share one flow. On the
 * first call, they show the system dialog and record in SpPermission that it was shown. On later
 * calls, they open the settings page when no rationale is expected, and otherwise ask again. Each
 * request passes its own request code so the activity's result callback can tell them apart.
 */
package com.zaltenia.module.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zaltenia.cache.SpPermission
import com.zaltenia.utils.DeviceUtils
import com.zaltenia.utils.PermissionPageManagement
import com.sw.basiclib.utils.AppInfoUtils

/**
 * 申请权限工具类
 */
object PermissionHelper {

    /**
     * 位置权限申请码
     */
    val REQUEST_LOCATION_CODE = 1010

    /**
     * 存储权限申请码
     */
    val REQUEST_STORAGE_CODE = 1011

    /**
     * 电话状态权限申请码
     */
    val REQUEST_READ_PHONE_STATE_CODE = 1012

    /**
     * 日历权限申请码
     */
    val REQUEST_CALENDAR_CODE = 1013


    /**
     * 获取授权权限个数
     */
    fun getGrantedPermissionCount(activity: Context): Int {
        // The result ranges from 0 to 6, one per check; for example, with only location and
        // storage granted, it returns 2.
        var count = 0
        if (checkInstallAppList(activity)) {
            count++
        }
        if (checkCalendar(activity)) {
            count++
        }
        if (checkLocation(activity)) {
            count++
        }
        if (checkUsageAccess(activity)) {
            count++
        }
        if (checkStorage(activity)) {
            count++
        }
        if (checkReadPhoneState(activity)) {
            count++
        }
        return count
    }

    fun getLastPermissionName(activity: Context): String {
        // The priority order here differs from the counting order, and only the first missing item
        // is reported. For example, if location is granted but usage access is not, the result is
        // "使用情况访问权限" whatever the later checks say. The name stays empty when all six checks pass.
        var permissionName = ""
        if (!checkLocation(activity)) {
            permissionName = "位置信息权限"
        } else if (!checkUsageAccess(activity)) {
            permissionName = "使用情况访问权限"
        } else if (!checkReadPhoneState(activity)) {
            permissionName = "电话权限"
        } else if (!checkStorage(activity)) {
            permissionName = "媒体和文件"
        } else if (!checkCalendar(activity)) {
            permissionName = "访问日历权限"
        } else if (!checkInstallAppList(activity)) {
            permissionName = "读取已安装应用列表权限"
        }
        return permissionName
    }

    /**
     * 是否打开权限 两个权限已开启
     */
    fun openPermissionTip(activity: Context): Boolean {
        // Only location and the cached app-list check are considered. The method returns true,
        // meaning a tip should be shown, unless both pass. For example, if location is granted but
        // the cached list has one entry, count is 1 and the result is true.
        var count = 0
        if (checkLocation(activity)) {
            count++
        }
        if (checkCacheInstallAppList(activity)) {
            count++
        }
        return count != 2
    }

    /**
     * 是否打开权限 全部权限已开启
     */
    fun openPermissionTask(activity: Context): Boolean {
        // Returns true at the first failed check and false only when all six pass, which matches
        // getGrantedPermissionCount returning 6.
        if (!checkCalendar(activity)) {
            return true
        }
        if (!checkLocation(activity)) {
            return true
        }
        if (!checkStorage(activity)) {
            return true
        }
        if (!checkReadPhoneState(activity)) {
            return true
        }
        return if (!checkUsageAccess(activity)) {
            true
        } else {
            !checkInstallAppList(activity)
        }
    }


    /**
     * 检测是否已经安装的应用列表授权 <=1代表没有授权
     */
    fun checkInstallAppList(activity: Context): Boolean {
        // A list of one entry or fewer counts as not granted; this queries the current list,
        // unlike checkCacheInstallAppList.
        return DeviceUtils.getInstalledApplicationInfo(activity).size > 1
    }

    /**
     * 缓存 检测是否已经安装的应用列表授权 <=1代表没有授权
     */
    fun checkCacheInstallAppList(activity: Context): Boolean {
        // Reads the cached list, so the result can lag behind checkInstallAppList.
        return DeviceUtils.getCacheInstalledApplicationInfo(activity).size > 1
    }

    /**
     * 位置信息 ：检测是否授权 0已经授权 -1未授权 android.permission.ACCESS_FINE_LOCATION
     */
    fun checkLocation(activity: Context): Boolean {
        // Only fine location is tested, so holding coarse location alone counts as not granted.
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    }

    /**
     * 日历信息 ：android.permission.WRITE_CALENDAR
     */
    fun checkCalendar(activity: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    /**
     * 媒体文件 ：检测是否授权 0已经授权 -1未授权 android.permission.WRITE_EXTERNAL_STORAGE
     */
    fun checkStorage(activity: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 使用情况访问权限
     */
    fun checkUsageAccess(activity: Context): Boolean {
        // Usage access is not a runtime permission, so it is checked through AppInfoUtils instead
        // of checkSelfPermission.
        return AppInfoUtils.isUsageAccessGranted(activity)
    }

    /**
     * 读取电话状态
     */
    fun checkReadPhoneState(activity: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE
        )

    }

    /**
     * 外部存储权限申请 ：android.permission.WRITE_EXTERNAL_STORAGE
     */
    fun requestStorage(activity: Activity) {
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial. The stored flag separates these two cases, so a first-time user gets
        // the dialog instead of being sent to settings.
        if (!SpPermission.isShowPermissionStorage()) {
            //弹出权限框
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE_CODE
            )
            //默认第一次不显示永久不再提示，如果第一次进入就不要跳转权限设置页，否则体验不好，
            SpPermission.saveShowPermissionStorage(true)
        } else {
            //表示权限被永久拒绝,需要跳转到权限设置页设置
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // 引导用户到应用设置页
                PermissionPageManagement.goToSetting(activity)
                // Returning here skips the dialog, because after a permanent denial a request is
                // answered as denied without being shown.
                return
            }
            // A true rationale means the user denied once but not permanently, so the system
            // dialog can be shown again.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE_CODE
            )
        }
    }

    /**
     * 访问日历权限 ：  Manifest.permission.WRITE_CALENDAR
     */
    fun requestCalendar(activity: Activity) {
        //默认第一次不显示永久不再提示，如果第一次进入就不要跳转权限设置页，否则体验不好，
        if (!SpPermission.isShowPermissionCalendar()) {
            //弹出权限框
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_CALENDAR),
                REQUEST_CALENDAR_CODE
            )
            // The calendar and location variants save their flag with no argument, whereas storage
            // and phone state pass true.
            SpPermission.saveShowPermissionCalendar()
        } else {
            //表示权限被永久拒绝,需要跳转到权限设置页设置
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_CALENDAR
                )
            ) {
                // 引导用户到应用设置页
                PermissionPageManagement.goToSetting(activity)
                return
            }
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_CALENDAR),
                REQUEST_CALENDAR_CODE
            )
        }
    }

    /**
     * 读取电话状态信息
     */
    fun requestReadPhoneState(activity: Activity) {
        //默认第一次不显示永久不再提示，如果第一次进入就不要跳转权限设置页，否则体验不好，
        if (!SpPermission.isShowPermissionReadPhoneStates()) {
            //弹出权限框
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                REQUEST_READ_PHONE_STATE_CODE
            )
            // Once this flag is saved, later calls take the else branch, even if the user granted
            // the permission in the meantime.
            SpPermission.saveShowPermissionReadPhoneStates(true)
        } else {
            //表示权限被永久拒绝,需要跳转到权限设置页设置
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                // 引导用户到应用设置页
                PermissionPageManagement.goToSetting(activity)
                // After a permanent denial, the settings page is the only route left to grant
                // phone state.
                return
            }
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                REQUEST_READ_PHONE_STATE_CODE
            )
        }
    }

    /**
     * android.permission.ACCESS_FINE_LOCATION
     */
    fun requestLocation(activity: Activity) {
        //默认第一次不显示永久不再提示，如果第一次进入就不要跳转权限设置页，否则体验不好，
        if (!SpPermission.isShowPermissionLocation()) {
            //弹出权限框
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_CODE
            )
            // The location flag is saved right after the dialog is requested, before any result
            // arrives, so the next call takes the else branch whatever the user chose.
            SpPermission.saveShowPermissionLocation()
        } else {
            //表示权限被永久拒绝,需要跳转到权限设置页设置
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // 引导用户到应用设置页
                PermissionPageManagement.goToSetting(activity)
                // The settings page is opened here, and the dialog is skipped, when location was
                // permanently denied.
                return
            }
            // REQUEST_LOCATION_CODE lets the activity's result callback match this request.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_CODE
            )
        }
    }
}
