/*
 * Returns the OkHttpClient lookup untyped as Any?, passing null for both optional arguments, with
 * a fresh lookup on every invoke.
 */
package unnamed

import okhttp3.OkHttpClient

// Resolves the shared OkHttpClient from Koin.
object OkHttpClientProvider : () -> Any? {
    override fun invoke(): Any? =
        androidx.compose.foundation.f.a.o.a(
            org.koin.core.a.a.a.a(),
            OkHttpClient::class,
            null,
            null,
            6,
        )
}
