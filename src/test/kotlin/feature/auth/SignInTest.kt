package feature.auth

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import common.auth.apple.local.ApiService
import core.di.analyticsModule
import core.di.commonModule
import core.di.coreModule
import core.di.coroutinesModule
import core.di.networkModule
import core.di.profileModule
import core.di.settingsModule
import feature.auth.di.authModule
import feature.auth.presentation.AuthViewModel
import feature.auth.presentation.EmailChange
import feature.auth.presentation.NavigateToDevices
import feature.auth.presentation.NavigateToMfa
import feature.auth.presentation.PasswordChange
import feature.auth.presentation.SubmitClick
import feature.nav.model.AuthByAppleIdWithMfa
import feature.nav.model.CodeChange
import feature.nav.model.LoginStore
import feature.nav.model.MfaSubmitEvent
import feature.statist.di.statistModule
import java.net.CookieStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import stubs.server.StubServer

/** Sign-in and the code step through main()'s Koin modules, against the stand-in server. */
class SignInTest {
    init {
        StubServer.start()
    }

    private val koin = koinApplication {
        modules(coreModule, statistModule, authModule, commonModule, profileModule, networkModule, settingsModule, coroutinesModule, analyticsModule)
    }.koin

    private fun submit(email: String, password: String) = koin.get<AuthViewModel>().apply {
        dispatch(EmailChange(email)); dispatch(PasswordChange(password)); dispatch(SubmitClick)
    }

    @Test
    fun wrongPasswordShowsTheRefusal() = runBlocking {
        // The form has no check of its own: an empty field goes to the server the same way and gets this refusal.
        val state = withTimeout(20_000) { submit("user@example.com", "wrong").state.first { it.error } }
        assertEquals("Неверный Apple ID или пароль.", state.customerMessage)
    }

    @Test
    fun accountWithoutCodeOpensAppsAndIsKept() = runBlocking {
        val event = withTimeout(20_000) { submit("user@example.com", "secret1").events.first() } as NavigateToDevices
        assertEquals(listOf("user@example.com", "Иван", "1000000001"), listOf(event.email, event.firstName, event.directoryServiceId))
        assertEquals("user@example.com", koin.get<ApiService>().load()?.appleId)
        assertTrue(koin.get<CookieStore>().cookies.isNotEmpty())
    }

    @Test
    fun accountWithCodeGoesThroughTheCodeStep() = runBlocking(Dispatchers.Main) {
        assertEquals(NavigateToMfa("twofa@example.com", "secret2"), withTimeout(20_000) { submit("twofa@example.com", "secret2").events.first() })
        val store = LoginStore(koin.get(), koin.get(), Dispatchers.Main.immediate)
        store.accept(CodeChange("000000"))
        store.accept(AuthByAppleIdWithMfa("twofa@example.com", "secret2", "000000"))
        assertEquals("Неверный код проверки.", withTimeout(20_000) { store.states.first { it.error } }.customerMessage)
        val label = async { store.labels.first() }
        store.accept(CodeChange("123456"))
        store.accept(AuthByAppleIdWithMfa("twofa@example.com", "secret2", "123456"))
        val event = withTimeout(20_000) { label.await() } as MfaSubmitEvent
        assertEquals(listOf("twofa@example.com", "Анна", "Смирнова", "1000000002"), listOf(event.email, event.firstName, event.lastName, event.directoryServiceId))
    }
}
