package feature.deviceinfo

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.AnnotatedString
import app.system.SystemInfo
import common.device.flow.DeviceFlow
import common.domain.auth.AuthSession
import core.di.analyticsModule
import core.di.commonModule
import core.di.coreModule
import core.di.coroutinesModule
import core.di.networkModule
import core.di.profileModule
import core.di.settingsModule
import core.di.storageModule
import core.modules.Qualifiers
import feature.apps.di.appsModule
import feature.auth.di.authModule
import feature.config.di.configModule
import feature.nav.di.navigationModule
import feature.statist.di.statistModule
import feature.devices.model.UserInfo
import feature.di.homeModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.App

/** Session of a signed-in user, which logout clears (the sign-in side binds the real one). */
class SignedInSession : AuthSession {
    val user = MutableStateFlow<UserInfo?>(UserInfo("Test User", "test@example.com"))
    override fun observeUser() = user
    override suspend fun clearCookies() { user.value = null }
}

/** Starts the modules main() loads for the device pane, with [session] as the signed-in user. */
fun startDevicePaneKoin(session: AuthSession = SignedInSession()) {
    // App() also takes the configuration (UpdatesListener) and the navigator's screens.
    startKoin { modules(commonModule, profileModule, homeModule, coroutinesModule, module { single { session } }, coreModule, networkModule, settingsModule, configModule, statistModule, authModule, navigationModule, appsModule, storageModule, analyticsModule) }
}

fun stopDevicePaneKoin() {
    listOf(Qualifiers.ViewModel, Qualifiers.Default).forEach { GlobalContext.get().get<CoroutineScope>(it).cancel() }
    stopKoin()
}

/** The left pane of the window, on the device stand-in's folder (IDEVICE_STUB_DIR). */
@OptIn(ExperimentalTestApi::class)
class DeviceInfoPanelTest {
    private val devices = File(System.getenv("IDEVICE_STUB_DIR")).apply { deleteRecursively(); mkdirs() }
    private val session = SignedInSession().also { startDevicePaneKoin(it) }

    @After
    fun stop() = stopDevicePaneKoin()

    private fun plugIn(udid: String, deviceClass: String, name: String) =
        File(devices, udid).apply { mkdirs() }.resolve("info").writeText(
            "DeviceName: $name\nDeviceClass: $deviceClass\nProductName: iPhone OS\nProductType: X1,1\nProductVersion: 17.1\n"
        )

    // The theme polls the system setting forever, so the test clock is left to stand still.
    private fun ComposeUiTest.showApp(clipboard: ClipboardManager? = null) {
        mainClock.autoAdvance = false
        setContent { CompositionLocalProvider(LocalClipboardManager provides (clipboard ?: LocalClipboardManager.current)) { App() } }
    }

    private fun ComposeUiTest.waitFor(description: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasContentDescription(description) or hasText(description)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun noDeviceShowsHowToConnectWhoseDialogTheCloseButtonCloses() = runComposeUiTest {
        showApp()
        waitFor("No devices")
        onNodeWithText("Подключите iPhone или iPad").assertExists()

        onNodeWithText("Как подключить").performClick()
        waitFor("How to connect dialog")
        onNodeWithContentDescription("Close dialog").performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasContentDescription("How to connect dialog")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun twoDevicesAreListedAClickSelectsOneAndPullingItOutFallsBackToTheOther() = runComposeUiTest {
        val selected = DeviceFlow(GlobalContext.get().get())
        plugIn("00008027-000C19E23A80002E", "iPad", "Test iPad")
        plugIn("00008110-001A2B3C4D5E801E", "iPhone", "Test iPhone")
        showApp()
        waitFor("List of devices")
        onNodeWithContentDescription("Test iPad").assertExists()
        // The first listed device is selected until the user picks another.
        assertEquals("00008027-000C19E23A80002E", runBlocking { selected.observe().first() })

        onNodeWithContentDescription("Test iPhone").performClick()
        waitUntil(timeoutMillis = 5_000) { runBlocking { selected.observe().first() } == "00008110-001A2B3C4D5E801E" }

        File(devices, "00008110-001A2B3C4D5E801E").deleteRecursively()
        waitFor("Device description")
        onNodeWithText("iPad").assertExists()
        onNodeWithText("Test iPad").assertExists()
        waitUntil(timeoutMillis = 5_000) { runBlocking { selected.observe().first() } == "00008027-000C19E23A80002E" }
    }

    @Test
    fun footerCopiesTheDeviceIdAndLogoutClearsTheSession() = runComposeUiTest {
        // The test machine may have no system clipboard: this one holds what the program puts there.
        val clipboard = object : ClipboardManager {
            var held: AnnotatedString? = null
            override fun getText() = held
            override fun setText(annotatedString: AnnotatedString) { held = annotatedString }
        }
        showApp(clipboard)
        waitFor("Test User")
        onNodeWithText("Contoso, 2024, v. 2.0.5").performClick()
        assertEquals(SystemInfo.deviceId, clipboard.getText()?.text)

        onNodeWithContentDescription("Logout button").performClick()
        waitUntil(timeoutMillis = 5_000) { session.user.value == null }
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("Test User")).fetchSemanticsNodes().isEmpty() }
    }
}
