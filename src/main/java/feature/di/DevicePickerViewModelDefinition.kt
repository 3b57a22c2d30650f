package feature.di

import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import common.device.flow.SharedDeviceList
import core.modules.Qualifiers
import feature.devices.DevicePickerViewModel
import feature.devices.model.SelectDeviceUseCase
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for DevicePickerViewModel, registered as a singleton.
 */
internal val DevicePickerViewModelDefinition: Scope.(ParametersHolder) -> DevicePickerViewModel = {
    val coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.ViewModel)
    val sharedDeviceState = get<SharedDeviceList>()
    val loginUseCase = get<SelectDeviceUseCase>()
    val repository = get<SignedInUserFlow>()
    val refresher = get<LogoutUseCase>()

    DevicePickerViewModel(
        coroutineScope,
        sharedDeviceState,
        loginUseCase,
        repository,
        refresher
    )
}
