package common.auth.apple.local

import common.auth.apple.model.AppleIdUserLocal
import core.di.commonModule
import core.di.coreModule
import core.di.settingsModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.dsl.koinApplication

class UserSessionStoreTest {
    /** A new store each time, as after a restart: only what reached the cache file is there. */
    private fun store() = koinApplication { modules(coreModule, commonModule, settingsModule) }.koin.get<ApiService>()

    @Test
    fun savedUserOutlivesTheStoreUntilCleared() = runBlocking {
        val user = AppleIdUserLocal("123", "user@example.com", "Anna", "Petrova", "token")
        val store = store()
        store.save(user)
        assertEquals("user@example.com", store.observe().first()?.appleId)

        val loaded = store().load()!!
        assertEquals(
            listOf("123", "user@example.com", "Anna", "Petrova", "token"),
            listOf(loaded.dsPersonId, loaded.appleId, loaded.firstName, loaded.lastName, loaded.passwordToken),
        )

        store.clear()
        assertNull(store.observe().first())
        assertNull(store().load())
    }
}
