/*
 * Koin definition that ignores its parameters and builds every AppInstaller as an IpaInstaller
 * backed by the IO-qualified binding.
 */
package feature.apps.di

import core.modules.Qualifiers
import feature.apps.data.service.AppInstaller
import feature.apps.data.service.IpaInstaller
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppInstallerFactory :
    (Scope, ParametersHolder) -> AppInstaller {
    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder
    ): AppInstaller {
        // The qualifier selects the IO binding instead of resolving by type alone.
        return IpaInstaller(scope.get(Qualifiers.IO))
    }
}
