/*
 * Sends OkHttp logging output to standard output with a fixed prefix.
 */
package core.network.auth

import okhttp3.logging.HttpLoggingInterceptor

object OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        println("OkHttp " + message)
    }
}
