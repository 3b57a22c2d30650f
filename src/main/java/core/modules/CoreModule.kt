/*
 * Registers singletons for the cookie store, the cookie state and the file-backed Cache, whose
 * Json instance comes from the Koin graph.
 */
package core.modules

import common.storage.Cache
import common.storage.FileCache
import core.cookies.CookieState
import core.cookies.PersistentCookieStore
import java.net.CookieStore
import org.koin.dsl.module

/**
 * Defines module for core dependencies.
 */
val CoreModule = module {
    single<CookieStore> {
        PersistentCookieStore(get(), get())
    }
    single<CookieState> {
        CookieState()
    }
    single<Cache> { FileCache(json = get()) }
}
