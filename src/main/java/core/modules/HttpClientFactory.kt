package core.modules

import java.net.CookieManager
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

/**
 * Cookies go through the given CookieManager, so every request made by this client shares its
 * cookie store.
 */
internal object HttpClientFactory {
    /** The User-Agent is set before logging, so the log shows the header that is sent. */
    fun create(logging: Interceptor, userAgent: Interceptor, cookieManager: CookieManager): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(userAgent)
            .addInterceptor(logging)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()
}
