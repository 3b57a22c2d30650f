package feature.auth.data.result

/**
 * Sealed, so only the failure and the success results can implement it.
 */
sealed interface AuthResult {
    /**
     * AuthResultMapper sets error to null on every success.
     */
    val customerMessage: String?
    val error: ErrorCode?
}
