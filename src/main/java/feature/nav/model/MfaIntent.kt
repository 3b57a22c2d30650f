package feature.nav.model

/**
 * Sealed, so only the code-screen intents can implement it.
 */
sealed interface MfaIntent
