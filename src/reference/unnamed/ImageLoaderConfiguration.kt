/*
 * Holds five g_2 values and a companion that provides the loader. ImageLoaderConfigurer obtains
 * one com.b.a.e_2 from createImageLoader, caches it in the composer and passes it with wrapped
 * content to F.a, then registers a restart lambda.
 */
package unnamed

import androidx.compose.runtime.bo
import androidx.compose.runtime.m
import kotlin.Lazy
import okhttp3.OkHttpClient

open class ImageLoaderConfiguration private constructor(
    val extraSmall: androidx.compose.foundation.e.g_2,
    val small: androidx.compose.foundation.e.g_2,
    val medium: androidx.compose.foundation.e.g_2,
    val large: androidx.compose.foundation.e.g_2,
    val extraLarge: androidx.compose.foundation.e.g_2
) {
    /**
     * The four smaller defaults come from f_2.c with 8, 12, 16 and 24, and the fifth comes from
     * h_2.a given the plain Int 20.
     */
    constructor() : this(
        androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(8.0f)),
        androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(12.0f)),
        androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(16.0f)),
        androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(24.0f)),
        androidx.compose.foundation.e.h_2.a(20)
    )

    companion object {
        /**
         * Provides the image loader to [content]; the loader is created once and remembered.
         *
         * @param content The content to be displayed after configuring the image loader
         */
        @JvmStatic
        fun ImageLoaderConfigurer(
            content: Function2<m, Int, Unit>,
            composer: m,
            changed: Int
        ) {
            val restartComposer = composer.b(-836860508)
            var dirty = changed
            // content adds 4 to dirty if c(content) is true, else 2, unless changed has bits in
            // 0xe; the body is bypassed only when dirty and 0xb equals 2.
            if (changed and 0xe == 0) {
                dirty = dirty or (if (restartComposer.c(content)) 4 else 2)
            }
            if (dirty and 0xb == 2 && restartComposer.c()) {
                restartComposer.l()
            } else {
                val localImageLoader = com.b.a.h_2.a()
                restartComposer.a(-492369756)
                // createImageLoader runs only when q() returns the n.a() marker; otherwise the
                // cached value is reused as it is.
                val cached = restartComposer.q()
                val imageLoader: Any? = if (cached === androidx.compose.runtime.n.a()) {
                    val created = createImageLoader()
                    restartComposer.a(created as Any)
                    created
                } else {
                    cached
                }
                restartComposer.g()
                androidx.compose.runtime.F.a(
                    localImageLoader.a(imageLoader as com.b.a.e_2),
                    androidx.compose.runtime.d.v.a(
                        restartComposer,
                        1481157220,
                        true,
                        ImageLoaderProvidedContent(content, dirty)
                    ),
                    restartComposer,
                    56
                )
            }
            // A restart is registered only when k() returns a scope, and it captures the original
            // changed rather than dirty.
            val scope: bo = restartComposer.k() ?: return
            scope.a(ImageLoaderConfigurerRestart(content, changed))
        }

        @JvmStatic
        private fun createImageLoader(): com.b.a.e_2 {
            // Kotlin's lazy constructs the client on the first read of value, as in getHttpClient,
            // and returns that same instance afterwards.
            val lazyHttpClient = lazy { OkHttpClient() }

            return com.b.a.c_2.a(null, ImageLoaderBuilderSetup(lazyHttpClient), 1)
        }

        @JvmStatic
        fun getHttpClient(lazyClient: Lazy<OkHttpClient>): OkHttpClient {
            val okHttpClient = lazyClient.value

            return okHttpClient
        }
    }
}
