/*
 * Builds a LoginUseCase from one dependency resolved by type from the scope; definition parameters
 * are unused.
 */
package core.modules

import feature.auth.data.repository.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginUseCaseFactory : (Scope, ParametersHolder) -> LoginUseCase {
    override fun invoke(scope: Scope, parameter: ParametersHolder): LoginUseCase {
        return LoginUseCase(scope.get())
    }
}
