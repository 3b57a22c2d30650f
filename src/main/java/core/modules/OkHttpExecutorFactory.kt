/*
 * Koin definition that builds the RequestExecutor from the graph's OkHttpClient and the
 * IO-qualified CoroutineContext. The passed parameters are not used.
 */
package core.modules

import core.network.auth.OkHttpExecutor
import core.network.auth.RequestExecutor
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpExecutorFactory : Function2<Scope, ParametersHolder, RequestExecutor> {

    override fun invoke(scope: Scope, params: ParametersHolder): RequestExecutor {
        // Koin throws here if no OkHttpClient is registered, so this module needs the client
        // definition to be loaded.
        val okHttpClient = scope.get<OkHttpClient>()

        return OkHttpExecutor(
            client = okHttpClient,
            context = scope.get<CoroutineContext>(Qualifiers.IO)
        )
    }
}
