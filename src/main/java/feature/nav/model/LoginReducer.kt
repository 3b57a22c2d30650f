/*
 * Applies executor messages to State: each message copies only its own fields, except Reset, which
 * restores every default.
 */
package feature.nav.model

import com.arkivanov.mvikotlin.core.store.Reducer

class LoginReducer : Reducer<State, MfaMessage> {
    /**
     * ErrorUpdate replaces all four error fields together, so null values wipe earlier failure
     * details.
     */
    override fun State.reduce(mutation: MfaMessage): State =
        when (mutation) {
            is VisibilityEvent -> copy(loading = mutation.visible)
            is CodeUpdate -> copy(code = mutation.code)
            is ErrorUpdate -> copy(
                error = mutation.error,
                failureType = mutation.failureType,
                failureTypeCode = mutation.failureTypeCode,
                customerMessage = mutation.customerMessage
            )
            is Reset -> State()
        }
}
