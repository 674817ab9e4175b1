/*
 * Logs a splash ad's show and click at error level through KLog, with its placement id and with
 * the network short name and eCPM as TopOnHelper reads them.
 */
package com.sw.advertisement.kp

import com.anythink.core.api.ATAdInfo
import com.sw.advertisement.topon.TopOnHelper
import com.sw.log.KLog

object SwLog {
    fun setValueLog(posId: String, info: ATAdInfo) {
        KLog.e("duck== splash show posId=$posId adn=${TopOnHelper.getAdn(info)} ecpm=${TopOnHelper.getEcpmStr(info)}")
    }

    fun setClickLog(posId: String, info: ATAdInfo) {
        KLog.e("duck== splash click posId=$posId adn=${TopOnHelper.getAdn(info)} ecpm=${TopOnHelper.getEcpmStr(info)}")
    }
}
