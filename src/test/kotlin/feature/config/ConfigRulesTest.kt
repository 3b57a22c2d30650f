package feature.config

import common.storage.FileCache
import feature.config.model.AppVersion
import feature.config.model.RemoteAppInfo
import feature.config.model.RemoteGroupInfo
import feature.config.model.RemoteTMazingConfig
import feature.config.model.TMazingConfig
import feature.config.model.toConfig
import common.resource.RemoteResource
import java.util.concurrent.TimeUnit
import java.util.prefs.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigRulesTest {

    @Test
    fun versionsCompareByNumberAndMissingPartsCountAsZero() {
        assertTrue(AppVersion.parse("2.0.10")!! > AppVersion.parse("2.0.5")!!)
        assertTrue(AppVersion.parse("10.0")!! > AppVersion.parse("2.9.9")!!)
        assertEquals(0, AppVersion.parse("2.1")!!.compareTo(AppVersion.parse("2.1.0")!!))
        assertNull(AppVersion.parse(""))
        assertNull(AppVersion.parse("2.x"))
    }

    @Test
    fun missingOrEmptyValuesTakeTheDefault() {
        assertEquals(TMazingConfig.DEFAULT, toConfig(RemoteTMazingConfig()))
        val app = RemoteAppInfo("1", "Store", "b.id", "a.png", "7", 1, "", "")
        val group = RemoteGroupInfo("7", "Group", "", "", "g.png", null, "", "", "", 1, listOf(app))
        val config = toConfig(
            RemoteTMazingConfig(latestVersion = "", latestUpdateDescription = "", updateUrl = "", groups = listOf(group))
        )
        assertEquals("", config.latestVersion)
        assertEquals(TMazingConfig.DEFAULT.latestUpdateDescription, config.latestUpdateDescription)
        assertEquals(TMazingConfig.DEFAULT.updateUrl, config.updateUrl)
        val mapped = config.groups.single()
        assertEquals(RemoteResource("https://store-api.example/api/v2/g.png"), mapped.latestVersionBannerIcon)
        assertNull(mapped.latestVersionQrIcon)
        assertEquals(RemoteResource("https://store-api.example/api/v2/a.png"), mapped.supportedApps.single().icon)
    }

    @Test
    fun cachedConfigServesForFourHoursAndOnlyForThisVersion() = runBlocking {
        var fetches = 0
        var served = RemoteTMazingConfig(latestVersion = "2.0.5")
        val source = object : ConfigSource {
            override suspend fun fetchConfig() = served.also { fetches++ }
        }
        val cache = FileCache(Json)
        val prefs = Preferences.userRoot().node("test/CONFIG").apply { clear() }
        // A new repository each time, as after a restart.
        fun load() = runBlocking { ConfigRepository(source, Dispatchers.IO, cache, prefs).loadConfig() }

        load()
        load()
        assertEquals(1, fetches)
        prefs.putLong("TIMESTAMP", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4) - 60_000)
        load()
        assertEquals(2, fetches)
        served = RemoteTMazingConfig(latestVersion = "2.1.0")
        prefs.remove("TIMESTAMP")
        assertEquals("2.1.0", load().latestVersion)
        assertEquals("2.1.0", load().latestVersion)
        assertEquals(4, fetches)
    }
}
