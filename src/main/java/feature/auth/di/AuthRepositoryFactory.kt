/*
 * Builds AuthRepositoryImpl from the container's AuthService, AppleIdUserStore and CookieStore,
 * plus AuthResultMapper passed by name. Because AuthService is a factory definition, each
 * repository gets its own data source.
 */
package feature.auth.di

import common.auth.apple.local.AppleIdUserStore
import feature.auth.data.AuthRepositoryImpl
import feature.auth.data.remote.AuthService
import feature.auth.data.AuthRepository
import feature.auth.mapping.AuthResultMapper
import java.net.CookieStore

internal object AuthRepositoryFactory {
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AuthRepository = { scope, _ ->
        AuthRepositoryImpl(scope.get<AuthService>(), scope.get<AppleIdUserStore>(), scope.get<CookieStore>(), AuthResultMapper)
    }
}
