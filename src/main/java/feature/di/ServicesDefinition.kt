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
internal val ServicesDefinition: Scope.(ParametersHolder) -> SharedDeviceList = {
    val accountStore = get<DeviceStore>()
    val coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.Default)

    SharedDeviceList(
        accountStore,
        coroutineScope
    )
}
