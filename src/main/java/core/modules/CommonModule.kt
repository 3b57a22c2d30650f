package core.modules

import common.auth.apple.local.ApiService
import common.device.RemoteSource
import common.device.account.AccountStore
import common.domain.auth.AuthSession
import org.koin.dsl.module

val CommonModule = module {
    single<ApiService>(definition = UserSessionStoreFactory)

    // AuthSession is a factory, so each lookup builds a new CookieSessionRepository; the other
    // three are shared singles.
    factory<AuthSession>(definition = SessionFactory)

    single<AccountStore>(definition = UdidRepositoryFactory)

    single<RemoteSource>(definition = DeviceInfoRepositoryFactory)
}
