package feature.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.theme.AppTheme
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import common.auth.apple.local.AppleIdUserStore
import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import feature.devices.model.UserInfo
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AuthScreen
import navigation.DeviceScreen
import navigation.MfaScreen
import navigation.SplashScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.server.StubServer
import unnamed.advanceUntil
import unnamed.startAppKoin

/** Sign-in, the code step and the kept session, through the screens and main()'s Koin modules, against the stand-in server. */
class SignInScreenTest {
    @get:Rule val rule = createComposeRule()
    private lateinit var navigator: Navigator

    /**
     * This runs per test instance, so each test starts with a fresh Koin and server.
     */
    init {
        StubServer.start()
        start()
    }

    private fun start() = startAppKoin()

    /** Logs out, so the next test's App() starts on the sign-in screen. */
    @After fun stop() {
        // The logout needs the Koin instance, so it has to run before stopKoin.
        runBlocking { GlobalContext.get().get<LogoutUseCase>().logout() }
        stopKoin()
    }

    /**
     * Changing root swaps the screen under the same content, without a second setContent.
     */
    private var root by mutableStateOf<Screen>(AuthScreen)

    /** The window's navigator; a new root screen is a new navigator, as at a restart. */
    private fun show(screen: Screen) {
        root = screen
        // The focused field's cursor blinks for ever: the clock is moved by hand, so waiting ends.
        rule.mainClock.autoAdvance = false
        // key(root) builds a new navigator for each root, so no back stack survives a restart.
        rule.setContent { AppTheme { key(root) { Navigator(root) { navigator = it; CurrentScreen() } } } }
    }

    private fun waitUntil(condition: () -> Boolean) = rule.mainClock.advanceUntil(condition = condition)

    private fun waitFor(text: String) = waitUntil { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForScreen(check: (Screen) -> Boolean) = waitUntil { check(navigator.lastItem) }

    private fun signIn(email: String, password: String) {
        // The first text field is the email, the second the password, in the order they are laid
        // out.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(email)
        fields[1].performTextReplacement(password)
        rule.onNodeWithText("Войти").performClick()
    }

    @Test
    fun refusalIsShownUnderTheField() {
        show(AuthScreen)
        // The form has no check of its own: an empty field goes to the server the same way and gets this refusal.
        signIn("user@example.com", "wrong")
        waitFor("Неверный Apple ID или пароль.")
        assertTrue(navigator.lastItem == AuthScreen)
    }

    @Test
    fun codeStepThenApps() {
        show(AuthScreen)
        signIn("twofa@example.com", "secret2")
        // The code screen is compared by its params, so this also checks the email and password it
        // was given.
        waitForScreen { it == MfaScreen(MfaScreen.Params("twofa@example.com", "secret2")) }
        rule.onNode(hasSetTextAction()).performTextInput("000000")
        waitFor("Неверный код проверки.")
        // Back to sign-in; the next sign-in gets a code screen of its own, without the old code and error.
        rule.onAllNodesWithContentDescription("Close dialog")[0].performClick()
        waitForScreen { it == AuthScreen }
        signIn("twofa@example.com", "secret2")
        waitForScreen { it is MfaScreen }
        assertTrue(rule.onAllNodes(hasText("Неверный код проверки.")).fetchSemanticsNodes().isEmpty())
        rule.onNode(hasSetTextAction()).performTextInput("123456")
        // The password token varies per sign-in, so it is blanked before the comparison.
        waitForScreen { it is DeviceScreen && it.params.copy(passwordToken = "") == DeviceScreen.Params("twofa@example.com", "Анна", "Смирнова", "", "1000000002") }
    }

    @Test
    fun sessionIsKeptUntilLogout() {
        show(AuthScreen)
        signIn("user@example.com", "secret1")
        waitForScreen { it is DeviceScreen && it.params.directoryServiceId == "1000000001" }
        // A restart: new Koin, the splash decides from what the session store and the cookie store kept.
        stopKoin()
        start()
        // Set after the new Koin starts, so the splash reads the session that the new modules
        // loaded.
        root = SplashScreen
        waitForScreen { it is DeviceScreen && it.params.email == "user@example.com" }
        // The left pane's user panel reads the kept user.
        assertEquals(UserInfo("Иван Петров", "user@example.com"), runBlocking { GlobalContext.get().get<SignedInUserFlow>()().first() })
        assertTrue(GlobalContext.get().get<CookieStore>().cookies.isNotEmpty())
        runBlocking { GlobalContext.get().get<LogoutUseCase>().logout() }
        waitForScreen { it == AuthScreen }
        assertNull(runBlocking { GlobalContext.get().get<AppleIdUserStore>().load() })
        // Logging out empties the cookie store as well as the session store.
        assertEquals(emptyList<Any>(), GlobalContext.get().get<CookieStore>().cookies)
    }

    @Test
    fun keptCookieEndsWithItsLifetimeAcrossRestarts() {
        fun cookies() = GlobalContext.get().get<CookieStore>().cookies.map { it.name }
        // maxAge is 4 s, counted from the moment the cookie is added.
        GlobalContext.get().get<CookieStore>().add(URI("https://idmsa.apple.com/"), HttpCookie("short", "1").apply { domain = ".apple.com"; path = "/"; maxAge = 4 })
        // A restart, then a save late in the cookie's life, then a restart once that life is over.
        stopKoin(); start()
        assertTrue("short" in cookies())
        // 3 s in, the cookie is still alive, so this restart must keep it.
        Thread.sleep(3_000)
        assertTrue("short" in cookies())
        stopKoin()
        // About 4.5 s have now passed, beyond the 4 s life, so the next start must drop it.
        Thread.sleep(1_500)
        start()
        assertTrue("short" !in cookies())
    }
}
