/*
 * The code screen's UI state; its defaults are both the initial state and the Reset state.
 */
package feature.nav.model

data class State(
    val code: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val failureType: String? = null,
    val failureTypeCode: String? = null,
    val customerMessage: String? = null,
)
