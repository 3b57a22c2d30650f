/*
 * Supplies DeviceInfoSource as a DeviceInfoRepository.
 */
package core.modules

import common.device.DeviceInfoRepository
import common.device.DeviceInfoSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DeviceInfoRepositoryFactory: (Scope, ParametersHolder) -> DeviceInfoSource = {
        scope, _ ->
    DeviceInfoRepository(
        scope.get(Qualifiers.SingleThread),
        scope.get(),
    )
}
