/*
 * Builds the "/ad/info" JSON body from a shown ad's strings and hands it to ReportSender, which
 * sends it in the background.
 */
package com.sw.basiclib.analysis.ad_info

import android.app.Activity
import com.sw.basiclib.analysis.ReportSender

/**
 * Reports each shown ad to the app's server.
 */
object AdInfoReportHelper {
    @JvmStatic
    fun uploadAdInfo(
        activity: Activity?,
        placementId: String,
        segmentName: String,
        networkPlacementId: String,
        ecpm: String,
        adn: String
    ) {
        // A map keyed by field name, so Gson writes a flat object such as {"placementId": ...,
        // "adn": "csj"}.
        ReportSender.post(
            "/ad/info", mapOf(
                "placementId" to placementId,
                "segmentName" to segmentName,
                "networkPlacementId" to networkPlacementId,
                "ecpm" to ecpm,
                "adn" to adn
            )
        )
    }
}
