package feature.mfa.ui

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import core.state.StateChannelHolder
import feature.nav.model.AuthByAppleIdWithMfa
import feature.nav.model.CodeChange
import feature.nav.model.NavigationTarget
import feature.nav.model.NavigateUpIntent
import feature.mfa.mapper.ActionMapper
import feature.mfa.mapper.EffectMapper
import feature.mfa.state.MfaUiState
import feature.mfa.state.NavigationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import navigation.LoginParams

/**
 * Keeps the login credentials so they can be sent again together with the MFA code.
 */
class MfaViewModel(
    private val loginParams: LoginParams,
    private val shared: NavigationTarget,
    private val mapper: EffectMapper,
    private val actionMapper: ActionMapper,
    scope: CoroutineScope
) : StateChannelHolder<MfaUiState, NavigationEffect>(MfaUiState(), scope) {

    init {
        launchCollecting {
            // Store states become UI state, and store labels become one-shot navigation effects.
            shared.states.map { mapper.map(it) } bindTo this@MfaViewModel::setState
            shared.labels.map { actionMapper.map(it) } bindTo this@MfaViewModel::emitEvent
        }
    }

    fun onChangeMfa(text: String) {
        // The change is sent before any submit, so the store already holds the code when
        // authentication starts. Submission happens only at exactly six characters. Longer input
        // is not submitted, and returning to six characters submits again.
        shared.accept(CodeChange(value = text))
        // Submit automatically once the full code has been entered
        if (text.length == 6) shared.accept(
            AuthByAppleIdWithMfa(
                email = loginParams.email,
                password = loginParams.password,
                mfa = text
            )
        )
    }

    fun onNavigateUp() {
        shared.accept(NavigateUpIntent)
    }
}
