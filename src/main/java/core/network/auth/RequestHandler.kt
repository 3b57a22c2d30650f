package core.network.auth

import okhttp3.Request

/**
 * Suspending hook for an outgoing request.
 */
interface RequestHandler {
    suspend fun handle(request: Request): AuthState
}
