package feature.nav.model

/**
 * Sealed, so only the listed events can implement it.
 */
sealed interface MfaMessage

/**
 * Every clearing send in the executor passes error false with all three details null.
 */
class ErrorUpdate(
    val error: Boolean,
    val failureType: String?,
    val failureTypeCode: String?,
    val customerMessage: String?,
) : MfaMessage

data object Reset : MfaMessage
