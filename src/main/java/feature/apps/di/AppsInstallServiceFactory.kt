package feature.apps.di

import core.modules.Qualifiers
import feature.apps.data.service.AppsInstallService
import feature.apps.data.service.BundleSearchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AppsInstallService; the first argument must be the SingleThread-qualified
 * binding, the other two are resolved by type.
 */
internal object AppsInstallServiceFactory :
    (Scope, ParametersHolder) -> AppsInstallService {
    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder
    ): AppsInstallService {
        // Each call builds a new BundleSearchService, and whether it is shared depends on how this
        // definition is registered.
        return BundleSearchService(
            scope.get(
                Qualifiers.SingleThread
            ),
            scope.get(),
            scope.get()
        )
    }
}
