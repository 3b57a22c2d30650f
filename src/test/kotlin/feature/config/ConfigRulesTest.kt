/*
 * Checks toConfig's fallbacks. An empty remote config maps to TMazingConfig.DEFAULT, some empty
 * strings take the default, and relative icon paths become RemoteResource links under a fixed API
 * base.
 */
package feature.config

import feature.config.model.RemoteAppInfo
import feature.config.model.RemoteGroupInfo
import feature.config.model.RemoteTMazingConfig
import feature.config.model.TMazingConfig
import feature.config.model.toConfig
import common.resource.RemoteResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigRulesTest {

    @Test
    fun missingOrEmptyValuesTakeTheDefault() {
        assertEquals(TMazingConfig.DEFAULT, toConfig(RemoteTMazingConfig()))
        val app = RemoteAppInfo("1", "Store", "b.id", "a.png", "7", 1, "", "")
        val group = RemoteGroupInfo("7", "Group", "", "", "g.png", null, "", "", "", 1, listOf(app))
        val config = toConfig(
            RemoteTMazingConfig(latestVersion = "", latestUpdateDescription = "", updateUrl = "", groups = listOf(group))
        )
        // An empty latestVersion stays empty, while the empty description and update URL take the
        // defaults.
        assertEquals("", config.latestVersion)
        assertEquals(TMazingConfig.DEFAULT.latestUpdateDescription, config.latestUpdateDescription)
        assertEquals(TMazingConfig.DEFAULT.updateUrl, config.updateUrl)
        val mapped = config.groups.single()
        assertEquals(RemoteResource("https://store-api.example/api/v2/g.png"), mapped.latestVersionBannerIcon)
        assertNull(mapped.latestVersionQrIcon)
        assertEquals(RemoteResource("https://store-api.example/api/v2/a.png"), mapped.supportedApps.single().icon)
    }
}
