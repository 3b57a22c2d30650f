package feature.nav.di

import core.modules.Qualifiers
import feature.nav.model.LoginStore
import feature.nav.model.NavigationTarget
import feature.mfa.ui.MfaViewModel
import feature.mfa.mapper.ActionMapper
import feature.mfa.mapper.EffectMapper
import kotlinx.coroutines.CoroutineScope
import navigation.LoginParams
import org.koin.dsl.module

/**
 * Login screen bindings: the view model and the MVI store behind it.
 */
internal val LoginModule = module {
    // A single means the first LoginParams are kept, and params passed on later lookups are
    // ignored.
    single { (params: LoginParams) ->
        MfaViewModel(
            params = params,
            store = get<NavigationTarget>(),
            effectMapper = EffectMapper,
            actionMapper = ActionMapper,
            scope = get<CoroutineScope>(qualifier = Qualifiers.ViewModel)
        )
    }
    // Factory scope means each lookup builds a new store, so the single view model keeps whichever
    // one it got first.
    factory<NavigationTarget> {
        // The store runs on the immediate main context.
        LoginStore(
            host = get(),
            authUseCase = get(),
            context = get(qualifier = Qualifiers.MainImmediate)
        )
    }
}
