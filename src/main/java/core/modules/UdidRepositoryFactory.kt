/*
 * Supplies DeviceStore as a UdidRepository, resolving its single constructor argument from the
 * scope by type.
 */
package core.modules

import common.device.UdidRepository
import common.device.account.DeviceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UdidRepositoryFactory: (Scope, ParametersHolder) -> DeviceStore = {
        scope, _ ->
    UdidRepository(scope.get())
}
