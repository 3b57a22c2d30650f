package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.seiko.imageloader.ImageLoader
import com.seiko.imageloader.LocalImageLoader
import com.seiko.imageloader.component.setupDefaultComponents
import common.storage.Cache
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlin.Lazy
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import org.koin.core.context.GlobalContext

/**
 * Corner sizes grow from 8 to 24 dp; the last size is given as a whole number, 20, rather than
 * in dp.
 */
open class AppShapes(
    val extraSmall: CornerBasedShape = RoundedCornerShape(8.dp),
    val small: CornerBasedShape = RoundedCornerShape(12.dp),
    val medium: CornerBasedShape = RoundedCornerShape(16.dp),
    val large: CornerBasedShape = RoundedCornerShape(24.dp),
    val extraLarge: CornerBasedShape = RoundedCornerShape(20)
) {
    // The names the screens read these shapes by.
    val button get() = small
    val card get() = large
    val appIcon get() = extraLarge
}

object ImageLoaderConfiguration {
    /**
     * Provides the image loader to [content]; the loader is created once and remembered.
     *
     * @param content The content to be displayed after configuring the image loader
     */
    @Composable
    fun ImageLoaderConfigurer(content: @Composable () -> Unit) {
        // The loader, with its HTTP client, is built only on first composition and reused
        // afterwards; if it were made on every recomposition, image caches would be
        // dropped.
        val imageLoader = remember { createImageLoader() }
        CompositionLocalProvider(LocalImageLoader provides imageLoader, content = content)
    }

    @JvmStatic
    private fun createImageLoader(): ImageLoader {
        // The shared OkHttp client is resolved from Koin lazily, only when the loader first
        // needs it.
        val lazyHttpClient = lazy { GlobalContext.get().get<OkHttpClient>() }

        return ImageLoader {
            // Network setup is registered first, then the cache defaults, all sharing one
            // lazy client.
            components {
                // Passing a factory means the Ktor client is only built when the image loader
                // asks for it. The OkHttp engine makes Ktor requests go through the injected
                // OkHttpClient.
                setupDefaultComponents(density = Density(2f), httpClient = {
                    HttpClient(OkHttp) { engine { preconfigured = getHttpClient(lazyHttpClient) } }
                })
            }
            interceptor {
                // 32 MiB
                memoryCacheConfig { maxSizeBytes(33554432) }
                // The disk cache goes in the "image_cache" folder under the shared cache
                // directory path.
                diskCacheConfig {
                    directory(File(Cache.rootPath()).toOkioPath().resolve("image_cache"))
                    // 512 MiB
                    maxSizeBytes(536870912L)
                }
            }
        }
    }

    @JvmStatic
    fun getHttpClient(lazyClient: Lazy<OkHttpClient>): OkHttpClient {
        // Reading the value forces the client to be created on the first call; later calls get
        // the same instance.
        return lazyClient.value
    }
}
