/*
 * Hands lazyClient down a configurer chain ending in OkHttpEngineConfigurer, then adds
 * ImageLoaderDefaultsConfigurer to the builder.
 */
package unnamed

import com.b.a.g_2
import kotlin.Lazy

internal class ImageLoaderNetworkConfigurer(
    private val lazyClient: Lazy<Any?>
) : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.b(KtorClientNetworkConfigurer(lazyClient))
        builder.a(ImageLoaderDefaultsConfigurer)
    }
}
