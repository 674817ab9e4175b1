/*
 * Checks that AdConfigManager picks its config class from the AD_CONFIG meta-data, and that
 * CommonUtil's risk map takes riskAppId from that config.
 */
package com.zaltenia.advertisement.config

import com.zaltenia.advertisement.config.channel.QuYueJiSuBanSupersAdConfig
import com.zaltenia.advertisement.config.channel.WelfareBrushAdConfig
import com.zaltenia.setMetaData
import com.zaltenia.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigManagerTest {
    @Test
    fun usesTheConfigThatTheManifestNames() {
        assertEquals("YOUR_GROMORE_APP_ID", AdConfigManager.getInstance().groMoreAppId)
        val map = HashMap<String, Any>()
        // The risk map is filled in place, so riskAppId is read from the map afterwards.
        CommonUtil.getRiskControlCode(map)
        assertEquals("YOUR_RISK_APP_ID", map["riskAppId"])
    }

    @Test
    fun anotherNamedConfigIsUsed_withAdConfigDefaultsForSlotsItLeaves() {
        setMetaData("AD_CONFIG", "QuYueJiSuBanSupersAdConfig")
        // QuYueJiSuBanSupersAdConfig leaves groMoreAppId empty.
        assertEquals("", AdConfigManager.getInstance().groMoreAppId)
        setMetaData("AD_CONFIG", "TunBaoShortVideoAdConfig")
        // TunBaoShortVideoAdConfig gives the same groMoreAppId as the default manifest config.
        assertEquals("YOUR_GROMORE_APP_ID", AdConfigManager.getInstance().groMoreAppId)
        // Configs built directly return empty strings for slots they leave unset.
        assertEquals("", WelfareBrushAdConfig().topOnAppKey)
        assertEquals("", QuYueJiSuBanSupersAdConfig().groMoreSplash)
    }
}
