package core.modules

import feature.devices.model.SelectDeviceUseCase as DevicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthControllerFactory : (Scope, ParametersHolder) -> DevicesUseCase {
    /**
     * Each lookup yields a new DevicesUseCase with its dependency resolved by type.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): DevicesUseCase {
        return DevicesUseCase(scope.get())
    }
}
