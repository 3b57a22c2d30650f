package feature.di

import common.device.flow.DeviceRefresher
import common.device.flow.DeviceRepositoryFlow
import common.device.flow.SharedDeviceState
import core.modules.Qualifiers
import feature.devices.DevicePickerViewModel
import feature.devices.model.LoginUseCase
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for DevicePickerViewModel, registered as a singleton.
 */
internal val DevicePickerViewModelDefinition: Scope.(ParametersHolder) -> DevicePickerViewModel = {
    val coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.ViewModel)
    val sharedDeviceState = get<SharedDeviceState>()
    val loginUseCase = get<LoginUseCase>()
    val repository = get<DeviceRepositoryFlow>()
    val refresher = get<DeviceRefresher>()

    DevicePickerViewModel(
        coroutineScope,
        sharedDeviceState,
        loginUseCase,
        repository,
        refresher
    )
}
