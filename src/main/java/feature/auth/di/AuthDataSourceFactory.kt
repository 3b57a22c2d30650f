/*
 * Supplies a Koin definition lambda that builds an AuthRemoteDataSource and exposes it as
 * AuthService, resolving the executor again on each call.
 */
package feature.auth.di

import core.network.auth.RequestExecutor
import feature.auth.data.remote.AuthRemoteDataSource
import feature.auth.data.remote.AuthService

internal object AuthDataSourceFactory {
    /**
     * Wraps the registered RequestExecutor. Injection parameters are ignored.
     */
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AuthService = { scope, _ ->
        AuthRemoteDataSource(scope.get<RequestExecutor>())
    }
}
