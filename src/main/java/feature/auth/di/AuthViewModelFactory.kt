/*
 * Builds AuthViewModel from the CoroutineScope qualified as ViewModel, the LoginUseCase and the
 * AuthTracker. Because authModule declares the tracker as single, every view model built here
 * shares one tracker instance.
 */
package feature.auth.di

import core.modules.Qualifiers
import feature.auth.data.repository.LoginUseCase
import feature.auth.presentation.AuthViewModel
import feature.auth.state.effects.AuthTracker
import kotlinx.coroutines.CoroutineScope

internal object AuthViewModelFactory {
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AuthViewModel = { scope, _ ->
        val viewModelScope = scope.get<CoroutineScope>(Qualifiers.ViewModel)
        val tracker = scope.get<AuthTracker>()
        AuthViewModel(viewModelScope, scope.get<LoginUseCase>(), tracker)
    }
}
