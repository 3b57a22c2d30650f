/*
 * Builds HttpAuthClient on the container's OkHttpClient with two fixed endpoint strings, so
 * injection parameters cannot change those endpoints.
 */
package feature.auth.di

import feature.auth.data.remote.AuthApiClient
import feature.auth.data.remote.HttpAuthClient
import okhttp3.OkHttpClient

internal object HttpAuthClientFactory {
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AuthApiClient = { scope, _ ->
        HttpAuthClient(scope.get<OkHttpClient>(), "https://idmsa.apple.com/authenticate", "https://developer.apple.com/forums/login")
    }
}
