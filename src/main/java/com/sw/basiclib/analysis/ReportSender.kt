/*
 * post serialises the body with Gson on the caller's thread, then queues the network call on one
 * shared worker thread. Reports therefore go out in the order they were posted, and the caller
 * never waits on the network.
 */
package com.sw.basiclib.analysis

import android.content.pm.PackageManager
import com.google.gson.Gson
import com.sw.basiclib.base.BaseApplication
import com.sw.log.KLog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Sends the app's reports to its own server (the manifest's REPORT_SERVER meta-data) as JSON POSTs,
 * one at a time on a background thread. A failed report is only logged.
 */
object ReportSender {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun post(path: String, body: Any) {
        val app = BaseApplication.getInstance()
        val server = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("REPORT_SERVER")
        // Serialised before queueing, so changes to body after post returns don't alter what is
        // sent.
        val json = Gson().toJson(body)
        executor.execute {
            try {
                val connection = URL(server + path).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(json.toByteArray()) }
                // Reading responseCode sends the request and waits for the reply, bounded by the
                // 5-second timeouts above.
                val code = connection.responseCode
                connection.disconnect()
                if (code != HttpURLConnection.HTTP_OK) {
                    KLog.e("report $path failed: HTTP $code")
                }
            } catch (e: Exception) {
                KLog.e("report $path failed: $e")
            }
        }
    }
}
