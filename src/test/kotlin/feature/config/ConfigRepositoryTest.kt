package feature.config

import common.storage.Cache
import feature.config.model.TMazingConfig
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.prefs.Preferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import stubs.server.StubServer
import unnamed.appModules

/** The configuration as the program loads it at each start (main()'s modules), from the stub server (StubServer). */
class ConfigRepositoryTest {
    private val document = File("target/config-test.json")
    private var app = koinApplication { modules(appModules) }

    @Before
    fun noCachedConfig() {
        // Started before any client is built, so the trust store that its certificate goes in exists.
        StubServer.start()
        System.setProperty("stubs.config", document.path)
        // Removing the cached file and the timestamp makes the first load fetch from the server.
        File(Cache.rootPath(), "com.tinkoff.tmazing.configCache").delete()
        prefs().remove("TIMESTAMP")
    }

    @After
    fun stop() {
        app.close()
        System.clearProperty("stubs.config")
    }

    private fun serve(version: String, url: String) = document.writeText("""{"latestVersion":"$version","updateUrl":"$url"}""")

    /** A new start of the program: a new Koin with main()'s modules, whose repository loads the configuration. */
    private fun load(): TMazingConfig {
        app.close()
        app = koinApplication { modules(appModules) }
        return runBlocking { app.koin.get<ConfigRepository>().loadConfig() }
    }

    private fun prefs() = app.koin.get<Preferences>(named("CONFIG"))

    @Test
    fun servedConfigIsKeptForFourHoursAndOnlyForThisVersion() {
        serve("2.0.5", "https://a.example")
        assertEquals("https://a.example", load().updateUrl)
        serve("2.0.5", "https://b.example")
        // Within four hours the cached configuration wins over a newer one on the server.
        assertEquals("https://a.example", load().updateUrl)
        // Four hours and one minute ago is just past the limit, so the next start fetches again.
        prefs().putLong("TIMESTAMP", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4) - 60_000)
        assertEquals("https://b.example", load().updateUrl)

        // A configuration for another version is fetched again at each start.
        prefs().remove("TIMESTAMP")
        serve("2.1.0", "https://c.example")
        // Each of these loads must reach the server, with no timestamp check in the way.
        assertEquals("https://c.example", load().updateUrl)
        serve("2.1.0", "https://d.example")
        assertEquals("https://d.example", load().updateUrl)
    }

    @Test
    fun withTheServerDownTheBuiltInDefaultComesBack() {
        StubServer.stop()
        try {
            // With nothing cached and no server, the built-in default is returned rather than an
            // error.
            assertEquals(TMazingConfig.DEFAULT, load())
        } finally {
            StubServer.start()
        }
    }
}
