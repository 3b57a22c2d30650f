/*
 * Builds a DeviceFlow for Koin, resolving its single dependency from the scope by type; parameters
 * are ignored.
 */
package core.modules

import common.device.flow.DeviceFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceFlowFactory : (Scope, ParametersHolder) -> DeviceFlow {
    override fun invoke(scope: Scope, parameter: ParametersHolder): DeviceFlow {
        return DeviceFlow(scope.get())
    }
}
