package feature.apps

import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.theme.AppTheme
import cafe.adriel.voyager.navigator.Navigator
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import feature.auth.presentation.AuthViewModel
import feature.auth.presentation.EmailChange
import feature.auth.presentation.NavigateToDevices
import feature.auth.presentation.PasswordChange
import feature.auth.presentation.SubmitClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lib.statist.sdk.Statist
import navigation.DeviceScreen
import navigation.modal.ModalNavigatorHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.server.StubServer
import unnamed.advanceUntil
import unnamed.startAppKoin

/** A group that the account cannot download in its current version: the QR card opens the dialog, the banner its link. */
@OptIn(ExperimentalTestApi::class)
class AppsQrTest {
    /**
     * This runs for each test instance, so every test gets its own server start and Koin, which
     * stop() undoes.
     */
    init {
        StubServer.start()
        startAppKoin()
    }

    @After fun stop() = stopKoin()

    @Test
    fun qrCardShowsTheGroupsLinkAndTheBannerHandsItsLinkOn() = runComposeUiTest {
        // limited@example.com may download only an older variant of Т-Мобайл (see stubs/server/accounts.txt).
        val viewModel = GlobalContext.get().get<AuthViewModel>()
        // Email and password must be dispatched before SubmitClick, which sends what the state
        // holds at that moment.
        listOf(EmailChange("limited@example.com"), PasswordChange("secret3"), SubmitClick).forEach(viewModel::dispatch)
        // The cast fails the test if the first event is anything other than NavigateToDevices.
        val signedIn = runBlocking { withTimeout(20_000) { viewModel.events.first() } } as NavigateToDevices
        val params = DeviceScreen.Params(signedIn.email, signedIn.firstName, signedIn.lastName, signedIn.passwordToken, signedIn.directoryServiceId)
        // The theme polls the system setting forever, so the test clock is moved by hand.
        mainClock.autoAdvance = false
        setContent { AppTheme { ModalNavigatorHost { Navigator(DeviceScreen(params)) } } }
        // With autoAdvance off, the clock moves only through advanceUntil and advanceTimeBy.
        mainClock.advanceUntil { onAllNodes(hasContentDescription("App QR for TIMOB")).fetchSemanticsNodes().isNotEmpty() }

        onNodeWithContentDescription("App QR for TIMOB").performClick()
        // 500 ms of test time lets the dialog open before it is captured.
        mainClock.advanceTimeBy(500)
        val image = onNodeWithContentDescription("Qr code").captureToImage().toAwtImage()
        // The whole image as ARGB ints, with the row stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        // Decoding the rendered pixels checks the link the code actually carries, not just that an
        // image is shown.
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        assertEquals("https://downloads.example/mobile/qr", code.text)
        onNodeWithContentDescription("Close dialog").performClick()
        mainClock.advanceTimeBy(500)
        onNodeWithContentDescription("Qr code").assertDoesNotExist()

        // The banner's click hands its link on; the same click reports the tap for the group of that link.
        onNodeWithContentDescription("App banner for Т-Мобайл").performClick()
        val statist = GlobalContext.get().get<Statist>()
        // Reports are queued away from the test thread, so the queue is polled every 50 ms for at
        // most 10 s.
        runBlocking { withTimeout(10_000) { while (statist.queue.none { it.name == "tmazingMainBannerTap" }) Thread.sleep(50) } }
        // The tap report carries the group as the string "2", while the count below is an Int.
        assertEquals("2", statist.queue.first { it.name == "tmazingMainBannerTap" }.parameters["appname"])
        // The screen reported how many apps it lists: Нортекс Банк and TIMOB.
        assertEquals(2, statist.queue.last { it.name == "appsOnScreen" }.parameters["count"])
    }
}
