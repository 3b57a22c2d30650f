package core.modules

import common.device.flow.AppFlowSource
import common.device.flow.DeviceFlow
import common.device.flow.DeviceRefresher
import common.device.flow.DeviceRepositoryFlow
import feature.auth.data.repository.LoginUseCase
import feature.devices.model.LoginUseCase as DevicesUseCase
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val FeatureModule = module {

    // DeviceRefresher, LoginUseCase and DevicesUseCase are rebuilt on every lookup, while
    // DeviceRepositoryFlow, DeviceFlow and AppFlowSource share one instance across all consumers.
    factory<DeviceRefresher>(definition = BundleProviderFactory()).onOptions()

    factory<LoginUseCase>(definition = AuthProviderFactory()).onOptions()

    single<DeviceRepositoryFlow>(definition = ProviderFactory()).onOptions()

    factory<DevicesUseCase>(definition = AuthControllerFactory()).onOptions()

    single<DeviceFlow>(definition = AccountProviderFactory()).onOptions()

    single<AppFlowSource>(definition = AppsProviderFactory)

}
