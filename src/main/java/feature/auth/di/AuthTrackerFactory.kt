/*
 * Creates AuthTracker with the StatistProvider and the CoroutineScope qualified as Analytics, so
 * it receives that scope and not the one qualified as ViewModel.
 */
package feature.auth.di

import core.modules.Qualifiers
import feature.statist.StatistProvider
import feature.auth.state.effects.AuthTracker
import kotlinx.coroutines.CoroutineScope

internal object AuthTrackerFactory {
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AuthTracker = { scope, _ ->
        val analyticsScope = scope.get<CoroutineScope>(Qualifiers.Analytics)
        AuthTracker(scope.get<StatistProvider>(), analyticsScope)
    }
}
