/*
 * Returns the OkHttpLogger object itself as the HTTP logging sink, so every lookup yields that
 * same logger.
 */
package core.modules

import core.network.auth.OkHttpLogger
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggerModule {
    val instance: (Scope, ParametersHolder) -> HttpLoggingInterceptor.Logger = {
            scope, params: ParametersHolder ->  OkHttpLogger
    }
}
