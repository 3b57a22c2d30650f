/*
 * Registers network singletons: the request executor built by OkHttpExecutorFactory, the OkHttp
 * client, a logging interceptor under the Logging qualifier and the HTTP logger.
 */
package core.modules

import core.network.auth.RequestExecutor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

/** Defines module for network related dependencies */
val NetworkModule = module {
    single<RequestExecutor>(definition = OkHttpExecutorFactory)
    single<OkHttpClient> { HttpClientModule.instance(this, it) }
    single<Interceptor>(qualifier = Qualifiers.Logging) { LoggingInterceptorModule.instance(this, it) }
    single<HttpLoggingInterceptor.Logger> { LoggerModule.instance(this, it) }
}
