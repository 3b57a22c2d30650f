package core.modules

import common.device.flow.SignedInUserFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SignedInUserFlowFactory : (Scope, ParametersHolder) -> SignedInUserFlow {
    /**
     * Runs once per container, because SignedInUserFlow is registered as a single definition.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): SignedInUserFlow {
        // This resolves AuthSession, a factory definition, so the single keeps the one session
        // object built here.
        return SignedInUserFlow(scope.get())
    }
}
