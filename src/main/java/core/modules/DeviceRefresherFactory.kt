package core.modules

import common.device.flow.DeviceRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceRefresherFactory : (Scope, ParametersHolder) -> DeviceRefresher {
    /**
     * Called by Koin on each lookup, since DeviceRefresher is registered as a factory.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): DeviceRefresher {
        return DeviceRefresher(scope.get())
    }
}
