/*
 * Assembles the HTTP client by passing a logging interceptor, a fixed User-Agent interceptor and a
 * cookie manager to HttpClientFactory.
 */
package core.modules

import core.network.auth.OkHttpLogger
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpClientModule {
    val instance = { scope: Scope, params: ParametersHolder ->
        val cookieManager = CookieManager(scope.get<CookieStore>(), CookiePolicy.ACCEPT_ALL)
        val logger = HttpLoggingInterceptor(OkHttpLogger)
        logger.level = HttpLoggingInterceptor.Level.NONE
        HttpClientFactory.create(
            logger,
            UserAgentInterceptor("Configurator/2.0 (Macintosh; OS X 10.12.6; 16G29) AppleWebKit/2603.3.8"),
            cookieManager
        )
    }
}
