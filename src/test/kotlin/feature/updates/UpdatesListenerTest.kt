package feature.updates

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.theme.AppTheme
import common.storage.Cache
import feature.config.ConfigRepository
import java.io.File
import java.util.prefs.Preferences
import kotlinx.coroutines.runBlocking
import navigation.modal.ModalNavigatorHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import stubs.server.StubServer
import unnamed.advanceUntil
import unnamed.startAppKoin

@OptIn(ExperimentalTestApi::class)
class UpdatesListenerTest {

    /** Composes the root content's update part (theme, modal host, listener) while the stub server serves [version] as the latest one; waits for the configuration. */
    private fun showApp(version: String, check: ComposeUiTest.() -> Unit) = runComposeUiTest {
        // The URL carries the version, so the served configuration can be told apart from the
        // built-in default.
        val url = "https://downloads.example/apps/$version"
        val document = File("target/update-config.json")
        document.writeText("""{"latestVersion":"$version","updateUrl":"$url"}""")
        System.setProperty("stubs.config", document.path)
        File(Cache.rootPath(), "com.tinkoff.tmazing.configCache").delete()
        StubServer.start()
        val koin = startAppKoin().koin
        // Preferences come from Koin, so the timestamp is removed only after startAppKoin. Without
        // this removal the served document would not be fetched.
        koin.get<Preferences>(named("CONFIG")).remove("TIMESTAMP")
        setContent { AppTheme(darkTheme = mutableStateOf(false)) { ModalNavigatorHost { UpdatesListener {} } } }
        // The served configuration, not the built-in default, reached the repository that the listener reads.
        assertEquals(url, runBlocking { koin.get<ConfigRepository>().loadConfig() }.updateUrl)
        check()
    }

    /** The clock is moved by hand: with it left to run, waiting for idle does not end while no dialog comes. */
    private fun ComposeUiTest.dialogWithin5s(): Boolean {
        mainClock.autoAdvance = false
        return runCatching {
            // advanceUntil throws IllegalStateException after 5 s of real time, and runCatching
            // turns that into false. Each round moves the clock 100 ms and sleeps 20 ms, so at
            // most 250 rounds, or about 25 s of test clock, pass.
            mainClock.advanceUntil(5_000) { onAllNodesWithText("Доступно обновление").fetchSemanticsNodes().isNotEmpty() }
        }.isSuccess
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("stubs.config")
    }

    // 2.0.10 is newer than 2.0.5 by number, older by text.
    @Test
    fun newerVersionShowsTheUpdateDialogUntilClosed() = showApp("2.0.10") {
        assertTrue(dialogWithin5s())
        onNodeWithContentDescription("Close dialog").performClick()
        onNodeWithText("Доступно обновление").assertDoesNotExist()
    }

    @Test
    fun sameVersionShowsNoDialog() = showApp("2.0.5") {
        assertFalse(dialogWithin5s())
    }
}
