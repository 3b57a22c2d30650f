package feature.deviceinfo

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.text.AnnotatedString
import app.system.SystemInfo
import common.auth.apple.local.AppleIdUserStore
import common.device.flow.DeviceFlow
import common.device.flow.LogoutUseCase
import java.io.File
import java.net.CookieStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import stubs.server.StubServer
import unnamed.App
import unnamed.advanceUntil
import unnamed.startAppKoin
import unnamed.stopAppKoin

/** The left pane of the window, on the device stand-in's folder (IDEVICE_STUB_DIR), with Koin as main() starts it. */
@OptIn(ExperimentalTestApi::class)
class DeviceInfoPanelTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with no devices plugged in.
     * IDEVICE_STUB_DIR must be set, because File(null as String) throws.
     */
    private val devices = File(System.getenv("IDEVICE_STUB_DIR")).apply { deleteRecursively(); mkdirs() }

    init {
        StubServer.start()
        startAppKoin()
        // Signed out, whatever an earlier test class kept: the navigator pane opens on sign-in.
        runBlocking { GlobalContext.get().get<LogoutUseCase>().logout() }
    }

    @After
    fun stop() = stopAppKoin()

    /**
     * A device is a folder named by its UDID that holds an info file of "Key: value" lines.
     * Deleting the folder unplugs the device.
     */
    private fun plugIn(udid: String, deviceClass: String, name: String) =
        File(devices, udid).apply { mkdirs() }.resolve("info").writeText(
            "DeviceName: $name\nDeviceClass: $deviceClass\nProductName: iPhone OS\nProductType: X1,1\nProductVersion: 17.1\n"
        )

    // The theme polls the system setting forever, so the test clock is moved by hand.
    private fun ComposeUiTest.showApp(clipboard: ClipboardManager? = null) {
        mainClock.autoAdvance = false
        // With no clipboard given, the current one is provided again, so App sees the default
        // unchanged.
        setContent { CompositionLocalProvider(LocalClipboardManager provides (clipboard ?: LocalClipboardManager.current)) { App() } }
    }

    /**
     * Matches either a content description or visible text, so callers may pass a label or a shown
     * string.
     */
    private fun ComposeUiTest.shown(description: String) =
        onAllNodes(hasContentDescription(description) or hasText(description)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Fails with "timed out" after the 30 s default of advanceUntil.
     */
    private fun ComposeUiTest.waitFor(description: String) = mainClock.advanceUntil { shown(description) }

    @Test
    fun noDeviceShowsHowToConnectWhoseDialogTheCloseButtonCloses() = runComposeUiTest {
        showApp()
        waitFor("No devices")
        onNodeWithText("Подключите iPhone или iPad").assertExists()

        onNodeWithText("Как подключить").performClick()
        waitFor("How to connect dialog")
        onNodeWithContentDescription("Close dialog").performClick()
        // This is waited for rather than asserted at once, because the clock moves only by hand.
        mainClock.advanceUntil { !shown("How to connect dialog") }
    }

    @Test
    fun twoDevicesAreListedAClickSelectsOneAndPullingItOutFallsBackToTheOther() = runComposeUiTest {
        // Built on what Koin hands the app, so observe() follows the selection the panel makes.
        val selected = DeviceFlow(GlobalContext.get().get())
        plugIn("00008027-000C19E23A80002E", "iPad", "Test iPad")
        // Its info is more than a pipe holds, and is still read in full.
        File(devices, "00008027-000C19E23A80002E/info").appendText("Notes: ${"x".repeat(100_000)}\n")
        plugIn("00008110-001A2B3C4D5E801E", "iPhone", "Test iPhone")
        // A device kind the program does not show is left out, and polling goes on.
        plugIn("00008030-000000000000002E", "iPod", "Test iPod")
        showApp()
        waitFor("List of devices")
        onNodeWithContentDescription("Test iPad").assertExists()
        onNodeWithContentDescription("Test iPod").assertDoesNotExist()
        // The first listed device is selected until the user picks another.
        assertEquals("00008027-000C19E23A80002E", runBlocking { selected.observe().first() })

        onNodeWithContentDescription("Test iPhone").performClick()
        // The click's effect lands only as the clock moves, so the test waits for it instead of
        // checking at once.
        mainClock.advanceUntil { runBlocking { selected.observe().first() } == "00008110-001A2B3C4D5E801E" }

        File(devices, "00008110-001A2B3C4D5E801E").deleteRecursively()
        // One shown device is left, since the iPod stays excluded, so the pane switches from the
        // list to that device's description.
        waitFor("Device description")
        onNodeWithText("iPad").assertExists()
        onNodeWithText("Test iPad").assertExists()
        mainClock.advanceUntil { runBlocking { selected.observe().first() } == "00008027-000C19E23A80002E" }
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
        // Signed in through the navigator pane's form, against the stand-in, once it has slid into the window.
        val width = onRoot().fetchSemanticsNode().size.width
        mainClock.advanceUntil { onAllNodesWithText("Войти").fetchSemanticsNodes().any { it.boundsInRoot.right in 1f..width.toFloat() } }
        // Fields go by order: the first takes the Apple ID, the second the password.
        onAllNodes(hasSetTextAction())[0].performTextReplacement("user@example.com")
        onAllNodes(hasSetTextAction())[1].performTextReplacement("secret1")
        onNodeWithText("Войти").performClick()
        waitFor("Иван Петров")
        // Clicking the footer's version line puts SystemInfo.deviceId on the clipboard.
        onNodeWithText("Contoso, 2024, v. 2.0.5").performClick()
        assertEquals(SystemInfo.deviceId, clipboard.getText()?.text)

        onNodeWithContentDescription("Logout button").performClick()
        // Both must hold: the account name gone and the sign-in form back.
        mainClock.advanceUntil { !shown("Иван Петров") && shown("Войти") }
        // Logout clears both the stored user and every cookie.
        assertNull(runBlocking { GlobalContext.get().get<AppleIdUserStore>().load() })
        assertEquals(emptyList<Any>(), GlobalContext.get().get<CookieStore>().cookies)
    }
}
