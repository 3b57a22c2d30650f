/*
 * Newly typed code; LoginExecutor stores it in State and clears errors.
 */
package feature.nav.model

data class CodeChangeIntent(val value: String) : MfaIntent
