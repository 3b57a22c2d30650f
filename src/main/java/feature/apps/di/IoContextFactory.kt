package feature.apps.di

import core.modules.Qualifiers
import feature.apps.data.service.AppInstaller
import feature.apps.data.service.IpaInstaller
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an IpaInstaller from the IO-qualified binding, ignoring any
 * definition parameters.
 */
internal object IoContextFactory :
    (Scope, DefinitionParameters) -> AppInstaller {
    override fun invoke(
        scope: Scope,
        parameterSet: DefinitionParameters
    ): AppInstaller {
        return IpaInstaller(scope.get(Qualifiers.IO))
    }
}
