package feature.auth.data.result

/**
 * Maps raw error code strings to [ErrorCode] values.
 * A null code gives null; a code that matches no entry gives UNKNOWN_ERROR.
 */
object ErrorCodeLookup {
    /**
     * The entries are scanned in declaration order, so if two entries share a code, the first one
     * wins.
     */
    fun findByCode(code: String?): ErrorCode? {
        if (code == null) return null
        return ErrorCode.entries.firstOrNull { it.code == code }
            ?: ErrorCode.UNKNOWN_ERROR
    }
}
