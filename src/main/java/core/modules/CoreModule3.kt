package core.modules

import common.auth.apple.local.AppleIdUserStore
import common.device.RemoteSource
import common.device.account.AccountStore
import common.domain.auth.AuthSession
import org.koin.dsl.module

val CoreModule3 = module {
    single<AppleIdUserStore>(definition = ApiServiceFactory2)

    // AuthSession is a factory, so each lookup builds a new CookieSessionRepository; the other
    // three are shared singles.
    factory<AuthSession>(definition = SessionFactory)

    single<AccountStore>(definition = RemoteSourceFactory)

    single<RemoteSource>(definition = DispatchedSourceFactory)
}
