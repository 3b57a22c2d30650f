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
val navigationModule = module {
    // A factory, so each code screen gets a view model (and a store) for its own LoginParams.
    factory { (params: LoginParams) ->
        MfaViewModel(
            loginParams = params,
            shared = get<NavigationTarget>(),
            mapper = EffectMapper.DEFAULT,
            actionMapper = ActionMapper.DEFAULT,
            scope = get<CoroutineScope>(qualifier = Qualifiers.ViewModel)
        )
    }
    // Factory scope means each lookup builds a new store, one for each view model.
    factory<NavigationTarget> {
        // The store runs on the immediate main context.
        LoginStore(
            host = get(),
            authUseCase = get(),
            context = get(qualifier = Qualifiers.MainImmediate)
        )
    }
}
