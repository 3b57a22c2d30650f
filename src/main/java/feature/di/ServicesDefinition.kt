package feature.di

import common.device.account.DeviceStore
import common.device.flow.SharedDeviceState
import core.modules.Qualifiers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SharedDeviceState, registered as a singleton.
 */
internal val ServicesDefinition: Scope.(ParametersHolder) -> SharedDeviceState = {
    val accountStore = get<DeviceStore>()
    val coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.Default)

    SharedDeviceState(
        accountStore,
        coroutineScope
    )
}
