package feature.mfa.mapper

import feature.mfa.state.MfaUiState
import feature.nav.model.LoginState

/**
 * Maps [LoginState] to [MfaUiState].
 */
object MfaUiStateMapper : EffectMapper {

    override fun map(state: LoginState): MfaUiState {
        // isResendCodeAvailable is not set from LoginState, so it always keeps its default of
        // false here.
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
