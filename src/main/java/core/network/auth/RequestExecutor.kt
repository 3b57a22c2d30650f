package core.network.auth

import okhttp3.Request

/**
 * Suspending hook for an outgoing request.
 */
interface RequestExecutor {
    /**
     * Returns a PlistResult, either Success or Failure, so callers branch on the value.
     */
    suspend fun handle(request: Request): PlistResult
}
