/*
 * Koin module binding the user store, session, device store and device info source.
 */
package core.modules

import common.auth.apple.local.AppleIdUserStore
import common.device.DeviceInfoSource
import common.device.account.DeviceStore
import common.domain.auth.AuthSession
import org.koin.dsl.module

val CommonModule = module {
    single<AppleIdUserStore>(definition = UserSessionStoreFactory)

    // A factory, so every AuthSession lookup builds a fresh instance.
    factory<AuthSession>(definition = SessionFactory)

    single<DeviceStore>(definition = UdidRepositoryFactory)

    single<DeviceInfoSource>(definition = DeviceInfoRepositoryFactory)
}
