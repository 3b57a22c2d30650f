package core.modules

import common.auth.apple.local.ApiService
import common.device.DeviceInfoSource
import common.device.account.DeviceStore
import common.domain.auth.AuthSession
import org.koin.dsl.module

val CoreModule3 = module {
    single<ApiService>(definition = ApiServiceFactory2)

    // AuthSession is a factory, so each lookup builds a new CookieSessionRepository; the other
    // three are shared singles.
    factory<AuthSession>(definition = SessionFactory)

    single<DeviceStore>(definition = RemoteSourceFactory)

    single<DeviceInfoSource>(definition = DispatchedSourceFactory)
}
