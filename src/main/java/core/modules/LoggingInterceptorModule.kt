/*
 * Builds an HTTP logging interceptor that writes through OkHttpLogger.
 */
package core.modules

import core.network.auth.OkHttpLogger
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorModule {
    val instance: (Scope, ParametersHolder) -> Interceptor = {
            scope, _ ->  HttpLoggingInterceptor(
            OkHttpLogger).apply {
            // HEADERS logs request and response lines together with their headers, but leaves out
            // bodies.
            level = HttpLoggingInterceptor.Level.HEADERS
        }
    }
}
