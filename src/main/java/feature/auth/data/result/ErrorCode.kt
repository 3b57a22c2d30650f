package feature.auth.data.result

/**
 * The sign-in answer's failureType values; an empty one with a customer message means the
 * two-factor code is needed.
 */
enum class ErrorCode(val code: String) {
    CODE_REQUIRED(""),
    INVALID_CREDENTIALS("-5000"),
    /**
     * A transport failure is also mapped to UNKNOWN_ERROR.
     */
    UNKNOWN_ERROR("unknown"),
}
