package feature.nav.model

/**
 * The reducer writes the code into State.code, and an empty string clears it.
 */
class CodeUpdate(val code: String) : MfaMessage
