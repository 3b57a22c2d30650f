package feature.mfa.state

/**
 * Immutable UI state for the Multi-Factor Authentication screen.
 * @property code          current verification code
 * @property loading       indicates a request in progress
 * @property error         error flag
 * @property isResendCodeAvailable enables resend action
 * @property failureType   optional failure type
 * @property failureTypeCode optional failure code
 * @property customerMessage optional message to display
 */
data class MfaUiState(
    val code: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val isResendCodeAvailable: Boolean = false,
    val failureType: String? = null,
    val failureTypeCode: String? = null,
    val customerMessage: String? = null
)
