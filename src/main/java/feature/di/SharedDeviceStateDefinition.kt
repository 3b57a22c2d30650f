package feature.di

import common.device.account.AccountStore
import common.device.flow.SharedDeviceState
import core.modules.Qualifiers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SharedDeviceState, registered as a singleton.
 */
internal val SharedDeviceStateDefinition: Scope.(ParametersHolder) -> SharedDeviceState = {
    val accountStore = get<AccountStore>()
    val coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.Default)

    SharedDeviceState(
        accountStore,
        coroutineScope
    )
}
