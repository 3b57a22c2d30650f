package feature.apps.di

import core.device.ProcessRunner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that ignores its parameters and always hands out the shared ProcessRunner
 * object.
 */
internal object ProcessRunnerFactory :
    (Scope, ParametersHolder) -> ProcessRunner {
    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder
    ): ProcessRunner {
        // ProcessRunner is an object, so every lookup yields that same instance, whether the
        // binding is single or factory.
        return ProcessRunner
    }
}
