/*
 * Holds the sign-in form state. The reset and clear helpers return new instances and leave the
 * receiver unchanged.
 */
package feature.auth.presentation

/** The sign-in form: both inputs, the request in flight, and the last refusal. */
data class UiState(
    val email: String = "",
    val password: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val failureType: String? = null,
    val failureTypeCode: String? = null,
    val customerMessage: String? = null,
    val dialog: Any? = null,
) {
    fun isNotLoading() = !loading

    /**
     * Keeps only the email and returns every other field to its default, so loading true and error
     * true both become false.
     */
    fun resetExceptEmail() = UiState(email = email)

    fun clearEmail() = copy(email = "")

    fun clearPassword() = copy(password = "")

    companion object {
        // Takes loading and error first, then maps every argument by position onto the
        // constructor's own order.
        fun create(
            loading: Boolean, error: Boolean, email: String, password: String, failureType: String?,
            failureTypeCode: String?, customerMessage: String?, dialog: Any?,
        ) = UiState(email, password, loading, error, failureType, failureTypeCode, customerMessage, dialog)
    }
}
