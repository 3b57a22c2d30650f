/*
 * Wraps lazyClient in an OkHttpEngineConfigurer and passes it to config, one link in the
 * client-setup chain.
 */
package unnamed

import io.ktor.client.g_2
import kotlin.Lazy

internal class KtorEngineConfigurer(
    private val lazyClient: Lazy<Any?>
) : (g_2) -> Unit {
    override fun invoke(config: g_2) {
        config.a(OkHttpEngineConfigurer(lazyClient))
    }
}
