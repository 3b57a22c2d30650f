package feature.apps.di

import core.modules.Qualifiers
import feature.apps.data.service.AppInstallService
import feature.apps.data.service.BundleSearchService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for AppInstallService; the first argument must be the SingleThread-qualified
 * binding, the other two are resolved by type.
 */
internal object ServiceFactory :
    (Scope, DefinitionParameters) -> AppInstallService {
    override fun invoke(
        scope: Scope,
        parameterSet: DefinitionParameters
    ): AppInstallService {
        return BundleSearchService(
            scope.get(
                Qualifiers.SingleThread
            ),
            scope.get(),
            scope.get()
        )
    }
}
