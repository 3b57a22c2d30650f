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
import core.di.coreModule
import core.di.coroutinesModule
import core.di.networkModule
import core.di.settingsModule
import feature.config.ConfigRepository
import feature.config.di.configModule
import java.io.File
import java.util.prefs.Preferences
import kotlinx.coroutines.runBlocking
import navigation.modal.ModalNavigatorHost
import org.junit.After
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import stubs.server.StubServer

@OptIn(ExperimentalTestApi::class)
class UpdatesListenerTest {

    /** Composes the root content's update part (theme, modal host, listener) while the stand-in serves [version] as the latest one; waits for the configuration. */
    private fun showApp(version: String, check: ComposeUiTest.() -> Unit) = runComposeUiTest {
        val document = File("target/update-config.json")
        document.writeText("""{"latestVersion":"$version","updateUrl":"https://downloads.example/apps"}""")
        System.setProperty("stubs.config", document.path)
        File(Cache.rootPath(), "com.tinkoff.tmazing.configCache").delete()
        StubServer.start()
        stopKoin()
        val koin = startKoin { modules(coreModule, networkModule, settingsModule, coroutinesModule, configModule) }.koin
        koin.get<Preferences>(named("CONFIG")).remove("TIMESTAMP")
        setContent { AppTheme(darkTheme = mutableStateOf(false)) { ModalNavigatorHost { UpdatesListener {} } } }
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        waitForIdle()
        check()
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("stubs.config")
    }

    @Test
    fun newerVersionShowsTheUpdateDialogUntilClosed() = showApp("2.1.0") {
        waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Доступно обновление").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithContentDescription("Close dialog").performClick()
        onNodeWithText("Доступно обновление").assertDoesNotExist()
    }

    @Test
    fun sameVersionShowsNoDialog() = showApp("2.0.5") {
        onNodeWithText("Доступно обновление").assertDoesNotExist()
    }
}
