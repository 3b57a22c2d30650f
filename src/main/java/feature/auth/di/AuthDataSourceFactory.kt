package feature.auth.di

import core.network.auth.RequestHandler
import feature.auth.data.remote.AuthRemoteDataSource
import feature.auth.data.remote.AuthService

internal object AuthDataSourceFactory {
    /**
     * Wraps the registered RequestHandler. Injection parameters are ignored.
     */
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AuthService = { scope, _ ->
        AuthRemoteDataSource(scope.get<RequestHandler>())
    }
}
