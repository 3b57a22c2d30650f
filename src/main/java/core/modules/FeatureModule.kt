package core.modules

import common.device.flow.InstalledAppsFlow
import common.device.flow.DeviceFlow
import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import feature.auth.data.repository.LoginUseCase
import feature.devices.model.SelectDeviceUseCase as DevicesUseCase
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val FeatureModule = module {

    // LogoutUseCase, LoginUseCase and DevicesUseCase are rebuilt on every lookup, while
    // SignedInUserFlow, DeviceFlow and InstalledAppsFlow share one instance across all consumers.
    factory<LogoutUseCase>(definition = BundleProviderFactory()).onOptions()

    factory<LoginUseCase>(definition = AuthProviderFactory()).onOptions()

    single<SignedInUserFlow>(definition = ProviderFactory()).onOptions()

    factory<DevicesUseCase>(definition = AuthControllerFactory()).onOptions()

    single<DeviceFlow>(definition = AccountProviderFactory()).onOptions()

    single<InstalledAppsFlow>(definition = AppsProviderFactory)

}
