/*
 * Supplies device identifiers and a scan of installed user apps, shared through the mutable
 * installedPackageList field. getInstalledApplicationInfo always rescans and puts a new list in
 * that field. getCacheInstalledApplicationInfo rescans only while the field is empty, and
 * getTooLargeCacheInstalledApplicationInfo reuses the field only when it holds more than 30
 * entries. A rescan assigns a new list instead of clearing the old one, so a list returned earlier
 * keeps its contents.
 */
package com.zaltenia.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.zaltenia.bean.ApplicationBean
import com.zaltenia.config.ConfigManager
import com.sw.basiclib.utils.UuidHelper
import com.sw.log.KLog
import java.util.UUID

object DeviceUtils {
    @JvmStatic
    fun getDeviceId(context: Context?): String {
        // Joins the ID from ConfigManager and UuidHelper's UUID with no separator between them.
        return ConfigManager.getInstance().getAD_ID() + UuidHelper.obtainUUID(context)
    }


    private val chars = arrayOf(
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "a",
        "b",
        "c",
        "d",
        "e",
        "f",
        "g",
        "h",
        "i",
        "j",
        "k",
        "l",
        "m",
        "n",
        "o",
        "p",
        "q",
        "r",
        "s",
        "t",
        "u",
        "v",
        "w",
        "x",
        "y",
        "z"
    )

    /**
     * Same algorithm and alphabet as CommonUtil.genUid: eight chunks of a random UUID, each
     * reduced modulo 36, give an eight-character string.
     */
    @JvmStatic
    fun genUid(): String {
        val shortBuffer = StringBuilder()
        val uuid = UUID.randomUUID().toString().replace("-", "")
        for (i in 0..7) {
            val str = uuid.substring(i * 4, i * 4 + 4)
            val x = Integer.parseInt(str, 16)
            shortBuffer.append(chars[x % chars.size])
        }
        return shortBuffer.toString()
    }


    /**
     * 获得设备上已安装的Application
     */
    @JvmStatic
    fun getInstalledApplicationInfo(context: Context): ArrayList<ApplicationBean> {
        installedPackageList = ArrayList()
        //获取到所有安装了的应用程序的信息
        try {
            // Flags 0 requests only basic package info. System-flagged packages are skipped, so
            // the list keeps only user-installed apps, each with its package name and label.
            val packageInfos = context.packageManager.getInstalledPackages(0)
            for (packageInfo in packageInfos) {
                // 过滤系统包
                if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue
                }
                // If the scan throws partway through, the catch keeps the entries added so far,
                // and that partial list is returned.
                installedPackageList.add(
                    ApplicationBean(
                        packageName = packageInfo.packageName,
                        appName = packageInfo.applicationInfo.loadLabel(context.packageManager).toString()
                    )
                )
            }
        } catch (_: Exception) {

        }
        KLog.e("duck==installedPackageList=" + installedPackageList.size)
        return installedPackageList
    }

    /**
     * 获得设备上已安装的Application
     */
    fun getCacheInstalledApplicationInfo(context: Context): ArrayList<ApplicationBean> {
        // An empty list counts as not cached. A device with no non-system apps, or a scan that
        // failed at once, is therefore rescanned on every call.
        if (installedPackageList.size <= 0) {
            installedPackageList = ArrayList()
            //获取到所有安装了的应用程序的信息
            try {
                val packageInfos = context.packageManager.getInstalledPackages(0)
                for (packageInfo in packageInfos) {
                    // 过滤系统包
                    if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue
                    }
                    installedPackageList.add(
                        ApplicationBean(
                            packageName = packageInfo.packageName,
                            appName = packageInfo.applicationInfo.loadLabel(context.packageManager).toString()
                        )
                    )
                }
            } catch (_: Exception) {

            }
        }
        KLog.e("duck==cache==installedPackageList=" + installedPackageList.size)
        return installedPackageList
    }

    private fun getInstalledApplicationSize(): Int {
        return installedPackageList.size
    }

    fun getTooLargeCacheInstalledApplicationInfo(context: Context): ArrayList<ApplicationBean> {
        // The cache is reused only when it holds more than 30 entries, so 31 entries are returned
        // as they are. At 30 or fewer, including before any scan, a full rescan runs.
        return if (getInstalledApplicationSize() > 30) {
            installedPackageList
        } else {
            getInstalledApplicationInfo(context)
        }
    }


    /**
     * Shared result of the latest scan. It is public and mutable, so other code can also replace
     * or change it.
     */
    var installedPackageList = ArrayList<ApplicationBean>()

}
