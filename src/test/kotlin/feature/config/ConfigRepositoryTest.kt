package feature.config

import common.resource.RemoteResource
import common.storage.Cache
import core.di.coreModule
import core.di.coroutinesModule
import core.di.networkModule
import core.di.settingsModule
import core.modules.Qualifiers
import feature.config.di.configModule
import feature.config.model.TMazingConfig
import java.io.File
import java.util.prefs.Preferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import stubs.server.StubServer

class ConfigRepositoryTest {
    private val koin = koinApplication { modules(coreModule, networkModule, settingsModule, coroutinesModule, configModule) }.koin

    /** A new repository, as after a restart (a Koin module keeps its singles across Koin instances). */
    private fun repository() = ConfigRepository(koin.get(), koin.get(Qualifiers.IO), koin.get(), koin.get(named("CONFIG")))

    @Before
    fun noCachedConfig() {
        // Started before any client is built, so the trust store that its certificate goes in exists.
        StubServer.start()
        File(Cache.rootPath(), "com.tinkoff.tmazing.configCache").delete()
        koin.get<Preferences>(named("CONFIG")).remove("TIMESTAMP")
    }

    @Test
    fun servedGroupsReachTheRepository() = runBlocking {
        val config = repository().loadConfig()
        assertEquals(listOf("1", "2", "3"), config.groups.map { it.id })
        assertTrue(config.groups.first().latestVersionBannerIcon is RemoteResource)
    }

    @Test
    fun withTheServerDownTheBuiltInDefaultComesBack() = runBlocking {
        StubServer.stop()
        try {
            assertEquals(TMazingConfig.DEFAULT, repository().loadConfig())
        } finally {
            StubServer.start()
        }
    }
}
