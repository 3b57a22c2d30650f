/*
 * Koin definition that ignores its parameters and builds the AppsRemoteDataSource as a
 * StoreDownloadClient.
 */
package feature.apps.di

import feature.apps.data.remote.AppsRemoteDataSource
import feature.apps.data.remote.StoreDownloadClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> AppsRemoteDataSource {
    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder
    ): AppsRemoteDataSource {
        // Both constructor arguments are resolved by type from the scope, so each needs an
        // unqualified binding there.
        return StoreDownloadClient(
            scope.get(),
            scope.get()
        )
    }
}
