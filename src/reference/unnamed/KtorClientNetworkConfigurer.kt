/*
 * Passes components, constant arguments and a KtorClientFactory over lazyClient to a helper.
 */
package unnamed

import com.b.a.b.b_2
import kotlin.Lazy

internal class KtorClientNetworkConfigurer(
    private val lazyClient: Lazy<Any?>
) : (b_2) -> Unit {
    override fun invoke(components: b_2) {
        // A factory rather than a client is passed, so a client is built only if the callee
        // invokes it.
        val httpClientFactory: () -> Any? = KtorClientFactory(lazyClient)
        com.eygraber.uri.g_2.a(
            components,
            androidx.compose.ui.p.c_2.a(2.0f, 0.0f, 2),
            httpClientFactory,
            0,
            4,
        )
    }
}
