/*
 * Last link of the lazyClient chain: each invoke hands okHttpClientOf(lazyClient) to the engine
 * config.
 */
package unnamed

import io.ktor.client.engine.okhttp.c_2
import kotlin.Lazy

internal class OkHttpEngineConfigurer(
    private val lazyClient: Lazy<Any?>,
) : (c_2) -> Unit {
    override fun invoke(engineConfig: c_2) {
        engineConfig.a(okHttpClientOf(lazyClient))
    }
}
