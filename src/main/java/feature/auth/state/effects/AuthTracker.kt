/*
 * Sends auth screen analytics events, each launched on the given scope so callers do not wait.
 */
package feature.auth.state.effects

import feature.auth.presentation.UiState
import feature.statist.StatistProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Missing failure type or message become empty strings, and the failure step is always empty.
 */
class AuthTracker( private val analytics: StatistProvider, private val scope: CoroutineScope, ) { fun trackShown() { scope.launch { analytics.provideStorage().authShown() } }; fun trackButtonTap() { scope.launch { analytics.provideStorage().authButtonTap() } }; fun trackErrorShown( state: UiState, message: String, ) { scope.launch { analytics.provideStorage().authErrorShown(error = message, failureMessage = state.failureType ?: "", failureReason = state.customerMessage ?: "", failureStep = "") } } }
