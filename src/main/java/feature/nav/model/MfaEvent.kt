package feature.nav.model

/**
 * Sealed, so only the submit and dismiss events can implement it.
 */
sealed interface MfaEvent

/** The code was accepted: the apps screen opens with the account. */
class MfaSubmitEvent(
    val email: String,
    val firstName: String,
    val lastName: String,
    val passwordToken: String,
    val directoryServiceId: String,
) : MfaEvent

/**
 * Dismissing needs no data, so a single object serves every dismissal.
 */
data object DismissDialog : MfaEvent
