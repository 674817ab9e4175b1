/*
 * Builds request parameter maps of device, account and environment data, and offers small helpers
 * for ids, comma lists, random numbers and version strings. Callers pass in a HashMap, and
 * getDeviceCode, getRiskControlCode, getRiskControlLoginCode and getSwRiskMap add entries to it in
 * place. Several of them can fill the same map, and a key written twice keeps the later value.
 * getSwRiskMap takes the installed-app list from DeviceUtils and turns it into JSON with Gson.
 * None of the map builders rethrows, so a failure only leaves fewer keys in the map.
 */
package com.zaltenia.utils

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import com.zaltenia.advertisement.config.AdConfigManager
import com.zaltenia.base.MyApplication
import com.google.gson.Gson
import com.lanrotro.umeng.OaidHelper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.EmulatorUtil
import com.sw.basiclib.utils.MD5
import com.sw.basiclib.utils.ThreadHelper
import com.sw.basiclib.utils.UuidHelper
import com.sw.log.KLog
import com.sw.toast.ToastUtil
import java.util.Random
import java.util.StringTokenizer
import java.util.UUID

object CommonUtil {
    /**
     * 判断list为空
     */
    @JvmStatic
    fun <T> isEmpty(list: List<T>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Alphabet for genUid: the ten digits, then a to z, for 36 entries, so any value taken modulo
     * 36 maps to one symbol.
     */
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

    @JvmStatic
    fun genUid(): String {
        val shortBuffer = StringBuilder()
        // Without dashes a random UUID is 32 hex digits. The loop reads them as eight 4-digit
        // chunks, and each chunk parses to a number from 0 to 65535.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        for (i in 0..7) {
            val str = uuid.substring(i * 4, i * 4 + 4)
            val x = Integer.parseInt(str, 16)
            // Taken modulo the size of chars (36), every index is valid. For example, chunk "00ff"
            // is 255, and 255 % 36 = 3 gives "3". The result is always 8 characters.
            shortBuffer.append(chars[x % chars.size])
        }
        return shortBuffer.toString()
    }

    @JvmStatic
    fun strToList(str: String): ArrayList<String> {
        val list = ArrayList<String>()
        // StringTokenizer drops empty pieces and does not trim, so "a,,b" gives [a, b] and "a, b"
        // gives [a, " b"]. Input with no comma yields one element, and input of only commas yields
        // an empty list.
        val stringTokenizer = StringTokenizer(str, ",")
        val count = stringTokenizer.countTokens()
        for (i in 0 until count) {
            val token = stringTokenizer.nextToken()
            list.add(token)
        }
        return list
    }


    /**
     * Adds device identifiers to the map, each only when it is non-empty. The IMEI is stored as
     * its MD5 hash, not as the raw value. Any exception is swallowed, so keys added before the
     * failure stay and the later ones are missing.
     */
    fun getDeviceCode(context: Context, map: HashMap<String, Any>) {
        try {
            val imei = UuidHelper.getIMIEStatus(context)
            if (!TextUtils.isEmpty(imei)) {
                map["imei"] = MD5.getMd5(imei)
            }
            val oaid = OaidHelper.getOaid(context)
            if (!TextUtils.isEmpty(oaid)) {
                map["oaid"] = oaid
            }
            val androidId: String = UuidHelper.getAndroidId(context)
            if (!TextUtils.isEmpty(androidId)) {
                map["androidId"] = androidId
            }
            val ua = getUserAgent(context)
            if (!TextUtils.isEmpty(ua)) {
                map["ua"] = ua
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Adds risk-control parameters for the current user and device. If the user's name is null,
     * the !! throws and the catch logs it; register_time and login_type are then not written,
     * while the earlier keys stay. login_type is always the fixed string "wechat".
     */
    @JvmStatic
    fun getRiskControlCode(map: HashMap<String, Any>) {
        try {
            map["riskAppId"] = AdConfigManager.getInstance().getRiskAppID()
            map["account_id"] = SpUser.getUserInfo().userId
            map["dev_token"] = MyApplication.riskToken
            map["app_version"] =
                AppInfoUtils.getVersionCode(MyApplication.getAppContext())

            map["device_type"] = UuidHelper.getDeviceModel()
            map["device_brand"] = UuidHelper.getDeviceBrand()
            map["os_version"] = UuidHelper.getSystemVersion()
            map["channel"] = ChannelHelper.getChannel()
            map["nick_name"] = SpUser.getUserInfo().name!!
            map["register_time"] = SpUser.getUserInfo().regTime
            //记录登录方式
            map["login_type"] = "wechat"
        } catch (e: Exception) {
            KLog.e("duck==getRiskControlCode" + e.message)
        }
    }

    /**
     * Login-time variant of getRiskControlCode. It writes the same device, app and channel keys
     * but reads no user info, so account_id, nick_name and register_time are not added.
     */
    fun getRiskControlLoginCode(map: HashMap<String, Any>) {
        try {
            map["app_version"] =
                AppInfoUtils.getVersionCode(MyApplication.getAppContext())
            map["riskAppId"] = AdConfigManager.getInstance().getRiskAppID()
            map["dev_token"] = MyApplication.riskToken
            map["device_type"] = UuidHelper.getDeviceModel()
            map["device_brand"] = UuidHelper.getDeviceBrand()
            map["os_version"] = UuidHelper.getSystemVersion()
            map["channel"] = ChannelHelper.getChannel()
            map["login_type"] = "wechat"
        } catch (e: Exception) {
            KLog.e("duck==getRiskControlLoginCode" + e.message)
        }
    }

    fun getSwRiskMap(map: HashMap<String, Any>) {
        try {
            // The app list has its own try, so a failure while scanning or serialising packages
            // still lets the environment checks below run. The list goes into the map as a JSON
            // string, not as objects.
            val gson = Gson()
            val list = gson.toJson(
                DeviceUtils.getInstalledApplicationInfo(
                    MyApplication.getInstance().applicationContext
                )
            )
            map["list"] = list
        } catch (e: Exception) {
        }
        try {
            // Each boolean check is stored as the string "1" or "0", not as a Boolean.
            val openUsb = if (EmulatorUtil.enableAdb(MyApplication.getInstance().applicationContext)) {
                "1"
            } else {
                "0"
            }
            map["openUsb"] = openUsb
            val canCallTel = if (EmulatorUtil.canCallTel(MyApplication.getInstance().applicationContext)) {
                "1"
            } else {
                "0"
            }
            map["canCallTel"] = canCallTel

            val emulator = if (EmulatorUtil.isEmulator(MyApplication.getInstance().applicationContext)) {
                "1"
            } else {
                "0"
            }
            map["emulator"] = emulator
            var wifiProxy = "0"
            if (InternetProxyHelper.isWifiProxy()) wifiProxy = "1"
            map["wifi_proxy"] = wifiProxy
            map["operator"] =
                UuidHelper.getSimOperatorName(MyApplication.getInstance().applicationContext)
            map["model"] = UuidHelper.getDeviceModel()
            map["brand"] = UuidHelper.getDeviceBrand()
            // The phone number lookup has its own catch, so a failure stores an empty string
            // instead of skipping the remaining keys.
            try {
                map["phone"] = UuidHelper.getPhoneNum(MyApplication.getInstance().applicationContext)
            } catch (e: Exception) {
                map["phone"] = ""
            }
            // Stays "2" if getSimStatus throws; otherwise it holds whatever string that call
            // returns.
            var openSIM = "2"
            try {
                openSIM = UuidHelper.getSimStatus(MyApplication.getInstance().applicationContext)
            } catch (e: Exception) {
            }
            map["openSIM"] = openSIM
            // Logs the complete map, including the phone number and the JSON app list.
            KLog.e("duck==" + map)
        } catch (e: Exception) {
            KLog.e("duck==getSwRiskMap==" + e.message)
        }
    }

    fun getRandomBetween10And60(): Int {
        val random = Random()
        // 生成0到49之间的随机数，然后将其映射到10到59之间
        return random.nextInt(50) + 10
    }

    /**
     * 生成一个1到10之间的随机数
     *
     * @return 返回生成的随机数，范围在1到10之间
     */
    fun getRandomBetween1_10(): Int {
        val random = Random()
        return 1 + random.nextInt(10)
    }

    fun getRandomBetween1_3(): Int {
        val random = Random()
        // nextInt(3) yields 0, 1 or 2, so the result is 1, 2 or 3.
        return 1 + random.nextInt(3)
    }


    /**
     * Reads the WebView default user agent inside a block passed to ThreadHelper.runOnUiThread. It
     * returns userAgent as it stands once that call returns, which is "" if the block has not
     * assigned it or if creating the WebView threw.
     */
    private fun getUserAgent(context: Context): String {
        var userAgent = ""
        ThreadHelper.runOnUiThread {
            try {
                WebView(context).apply {
                    userAgent = settings.userAgentString
                }
            } catch (_: Exception) {

            }
        }
        return userAgent
    }

    /**
     * 获取应用版本号
     */
    @JvmStatic
    fun getAppVersion(context: Context): String {
        val version: String = AppInfoUtils.getVersionName(context)
        val appInfo = version.split(".")
        if (appInfo.size == 4) {
            return version
        }
        when (appInfo.size) {
            3 -> {
                return "$version.0"
            }
            2 -> {
                return "$version.0.0"

            }
            1 -> {
                return "$version.0.0.0"
            }
            0 -> {
                ToastUtil.showAtCenter("版本号错误")
                return "0.0.0.0"
            }
            else -> {
                return "${appInfo[0]}.${appInfo[1]}.${appInfo[2]}.${appInfo[3]}"
            }
        }
    }

}
