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
    factory<DeviceRefresher>(definition = DeviceRefresherFactory()).onOptions()

    factory<LoginUseCase>(definition = LoginUseCaseFactory()).onOptions()

    single<DeviceRepositoryFlow>(definition = DeviceRepositoryFlowFactory()).onOptions()

    factory<DevicesUseCase>(definition = DevicesUseCaseFactory()).onOptions()

    single<DeviceFlow>(definition = DeviceFlowFactory()).onOptions()

    single<AppFlowSource>(definition = AppFlowSourceFactory)

}
