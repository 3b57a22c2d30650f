package core.modules

import common.device.flow.InstalledAppsFlow
import common.device.flow.DeviceFlow
import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import feature.auth.data.repository.LoginUseCase
import feature.devices.model.SelectDeviceUseCase
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val FeatureModule = module {

    // LogoutUseCase, LoginUseCase and SelectDeviceUseCase are rebuilt on every lookup, while
    // SignedInUserFlow, DeviceFlow and InstalledAppsFlow share one instance across all consumers.
    factory<LogoutUseCase>(definition = LogoutUseCaseFactory()).onOptions()

    factory<LoginUseCase>(definition = LoginUseCaseFactory()).onOptions()

    single<SignedInUserFlow>(definition = SignedInUserFlowFactory()).onOptions()

    factory<SelectDeviceUseCase>(definition = SelectDeviceUseCaseFactory()).onOptions()

    single<DeviceFlow>(definition = DeviceFlowFactory()).onOptions()

    single<InstalledAppsFlow>(definition = InstalledAppsFlowFactory)

}
