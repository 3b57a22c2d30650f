package core.cookies

import core.di.coreModule
import core.di.settingsModule
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication

class PersistentCookieStoreTest {
    /** A new store each time, as after a restart: it starts from what was persisted. */
    private fun store() = koinApplication { modules(coreModule, settingsModule) }.koin.get<CookieStore>()

    @Test
    fun cookiesOutliveTheStoreUntilRemoved() {
        store().removeAll()
        val cookie = HttpCookie("mz_at0", "secret").apply { domain = ".apple.com"; path = "/"; maxAge = 3600 }
        store().add(URI("https://apple.com"), cookie)

        // The store download host is a sub-domain of the one the cookie was set for.
        val restored = store().get(URI("https://p25-buy.itunes.apple.com/WebObjects/MZFinance.woa"))
        assertEquals(listOf("mz_at0" to "secret"), restored.map { it.name to it.value })
        assertEquals(listOf(URI("http://apple.com")), store().urIs)

        store().removeAll()
        assertTrue(store().cookies.isEmpty())
    }
}
