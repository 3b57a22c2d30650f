package core.modules

import common.device.flow.DeviceRepositoryFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceRepositoryFlowFactory : (Scope, ParametersHolder) -> DeviceRepositoryFlow {
    /**
     * Runs once per container, because DeviceRepositoryFlow is registered as a single definition.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): DeviceRepositoryFlow {
        return DeviceRepositoryFlow(scope.get())
    }
}
