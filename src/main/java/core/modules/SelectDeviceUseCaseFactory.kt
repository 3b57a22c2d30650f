package core.modules

import feature.devices.model.SelectDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectDeviceUseCaseFactory : (Scope, ParametersHolder) -> SelectDeviceUseCase {
    /**
     * Each lookup yields a new SelectDeviceUseCase with its dependency resolved by type.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): SelectDeviceUseCase {
        // Parameters passed at lookup are ignored, and the single argument comes from the scope
        // without a qualifier.
        return SelectDeviceUseCase(scope.get())
    }
}
