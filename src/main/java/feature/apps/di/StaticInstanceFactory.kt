package feature.apps.di

import core.device.ProcessRunner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that ignores its parameters and always hands out the shared
 * ProcessRunner.instance.
 */
internal object StaticInstanceFactory :
    (Scope, DefinitionParameters) -> ProcessRunner {
    override fun invoke(
        scope: Scope,
        parameterSet: DefinitionParameters
    ): ProcessRunner {
        return ProcessRunner.instance
    }
}
