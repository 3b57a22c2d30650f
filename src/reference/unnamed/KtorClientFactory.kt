/*
 * Builds a Ktor client on the OkHttp engine, configured through KtorEngineConfigurer; every invoke
 * repeats the call.
 */
package unnamed

import kotlin.Lazy

internal class KtorClientFactory(
    private val lazyClient: Lazy<Any?>
) : () -> Any? {
    override fun invoke(): Any? =
        io.ktor.client.n.a(
            io.ktor.client.engine.okhttp.a.a,
            KtorEngineConfigurer(lazyClient),
        )
}
