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
    val sharedDeviceList = get<SharedDeviceList>()
    val selectDeviceUseCase = get<SelectDeviceUseCase>()
    val signedInUserFlow = get<SignedInUserFlow>()
    val logoutUseCase = get<LogoutUseCase>()

    DevicePickerViewModel(
        coroutineScope,
        sharedDeviceList,
        selectDeviceUseCase,
        signedInUserFlow,
        logoutUseCase
    )
}
