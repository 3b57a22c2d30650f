/*
 * Koin factory that builds the StatistApi implementation from the caller's scope, pulling the
 * shared OkHttpClient, the Json instance and the IO-qualified coroutine context.
 */
package feature.statist.injection

import core.modules.Qualifiers
import feature.statist.StatistApi
import feature.statist.StatistClient
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StatistClientFactory : (Scope, ParametersHolder) -> StatistApi {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): StatistApi {
        // Each invocation creates a new StatistClient, and the parameters holder is never read.
        return StatistClient(
            httpClient = scope.get<OkHttpClient>(),
            json = scope.get<Json>(),
            dispatcher = scope.get<CoroutineContext>(Qualifiers.IO),
        )
    }
}
