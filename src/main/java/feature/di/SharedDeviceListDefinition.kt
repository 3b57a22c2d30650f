package feature.di

import common.device.account.DeviceStore
import common.device.flow.SharedDeviceList
import core.modules.Qualifiers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SharedDeviceList, registered as a singleton.
 */
internal val SharedDeviceListDefinition: Scope.(ParametersHolder) -> SharedDeviceList = {
    val deviceStore = get<DeviceStore>()
    val coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.Default)

    SharedDeviceList(
        deviceStore,
        coroutineScope
    )
}
