/*
 * Builds the MFA screen's UI state by copying six matching fields straight from a State, with no
 * conversion.
 */
package feature.mfa.mapper

import feature.mfa.state.MfaUiState
import feature.nav.model.State

/**
 * Maps [State] to [MfaUiState].
 */
object MfaUiStateMapper : UiStateMapper {

    override fun map(state: State): MfaUiState {
        // isResendCodeAvailable is not passed here, so it always takes its default of false.
        return MfaUiState(
            code = state.code,
            loading = state.loading,
            error = state.error,
            failureType = state.failureType,
            failureTypeCode = state.failureTypeCode,
            customerMessage = state.customerMessage,
        )
    }
}
