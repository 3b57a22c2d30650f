package core.modules

import common.device.flow.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogoutUseCaseFactory : (Scope, ParametersHolder) -> LogoutUseCase {
    /**
     * Called by Koin on each lookup, since LogoutUseCase is registered as a factory.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): LogoutUseCase {
        // This resolves AuthSession, which is itself a factory, so each LogoutUseCase gets a fresh
        // session object.
        return LogoutUseCase(scope.get())
    }
}
