/*
 * Plain JUnit checks of how TopOnHelper maps an ad's firm id to a network name and applies its
 * network tests. They also check that Gather.getAdInfo reads the promoted app's fields from an
 * ad's extInfoMap.
 */
package com.sw.advertisement.topon

import com.anythink.core.api.ATAdInfo
import com.sw.gather.Gather
import com.sw.gather.model.AdInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TopOnHelperTest {
    /**
     * Every ad has placement p and ecpm 1.5. Only the firm id and the extra map entries differ.
     */
    private fun ad(firmId: Int, vararg ext: Pair<String, Any>) =
        ATAdInfo("p", firmId, 1.5).apply { extInfoMap.putAll(ext) }

    @Test
    fun namesNetworksByFirmId() {
        val names = listOf(8, 15, 22, 28, 29, 46, 66).map { TopOnHelper.getAdn(it) }
        assertEquals(listOf("gdt", "csj", "baidu", "ks", "sigmob", "gromore", "adx"), names)
        // A firm id that is not in the list comes back as its decimal text.
        assertEquals("101185", TopOnHelper.getAdn(ad(101185)))
    }

    @Test
    fun tellsNetworksApart() {
        assertTrue(TopOnHelper.isCpKp(ad(101185)) && TopOnHelper.isCpKp(ad(101188)))
        assertFalse(TopOnHelper.isCpKp(ad(15)))
        assertTrue(TopOnHelper.isAdx(ad(66)))
        assertFalse(TopOnHelper.isAdx(ad(46)))
        // server_verify true counts only on firm 46. The same flag on firm 15 gives false.
        assertTrue(TopOnHelper.isGmAndOpenServerVerify(ad(46, "server_verify" to true)))
        assertFalse(TopOnHelper.isGmAndOpenServerVerify(ad(46)))
        assertFalse(TopOnHelper.isGmAndOpenServerVerify(ad(15, "server_verify" to true)))
    }

    @Test
    fun gathersWhatAnAdPromotes() {
        val cp = ad(101185, "app_name" to "Game", "package_name" to "com.game", "corporation_name" to "Corp", "platform" to 28)
        assertEquals(AdInfo("Game", "com.game", "Corp", 28), Gather.getAdInfo(cp))
        // With no extra entries the text fields come back empty and the platform falls back to the
        // firm id, 15.
        assertEquals(AdInfo("", "", "", 15), Gather.getAdInfo(ad(15)))
    }
}
