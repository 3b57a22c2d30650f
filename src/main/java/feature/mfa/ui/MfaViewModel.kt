/*
 * Connects an MVIKotlin MfaStore to the UI. Store states are mapped to MfaUiState and published
 * through setState. Store labels are mapped to navigation effects and emitted as events. UI
 * callbacks become store intents. The state starts as a default MfaUiState until the store emits.
 */
package feature.mfa.ui

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import core.state.StateChannelHolder
import feature.nav.model.AuthWithMfaIntent
import feature.nav.model.CodeChangeIntent
import feature.nav.model.MfaStore
import feature.nav.model.NavigateUpIntent
import feature.mfa.mapper.EventMapper
import feature.mfa.mapper.UiStateMapper
import feature.mfa.state.MfaUiState
import feature.mfa.state.NavigationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import navigation.LoginParams

class MfaViewModel(
    private val loginParams: LoginParams,
    private val store: MfaStore,
    private val uiStateMapper: UiStateMapper,
    private val eventMapper: EventMapper,
    scope: CoroutineScope
) : StateChannelHolder<MfaUiState, NavigationEffect>(MfaUiState(), scope) {

    init {
        launchCollecting {
            store.states.map { uiStateMapper.map(it) } bindTo this@MfaViewModel::setState
            store.labels.map { eventMapper.map(it) } bindTo this@MfaViewModel::emitEvent
        }
    }

    /**
     * Every input first sends a CodeChangeIntent, and only text exactly 6 characters long also
     * sends AuthWithMfaIntent with the stored email and password. For example, "12345" sends one
     * intent and "123456" sends two, while "1234567" sends no auth intent.
     */
    fun onChangeMfa(text: String) {
        store.accept(CodeChangeIntent(value = text))
        // Submit automatically once the full code has been entered
        if (text.length == 6) store.accept(
            AuthWithMfaIntent(
                email = loginParams.email,
                password = loginParams.password,
                mfa = text
            )
        )
    }

    fun onNavigateUp() {
        store.accept(NavigateUpIntent)
    }
}
