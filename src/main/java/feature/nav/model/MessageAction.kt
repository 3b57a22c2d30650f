package feature.nav.model

/**
 * The reducer writes the message into State.code, and an empty string clears it.
 */
class MessageAction(val message: String) : UiEvent
