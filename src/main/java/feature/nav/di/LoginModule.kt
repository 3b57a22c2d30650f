package feature.nav.di

import core.modules.Qualifiers
import feature.nav.model.LoginStore
import feature.nav.model.MfaStore
import feature.mfa.ui.MfaViewModel
import feature.mfa.mapper.EventMapper
import feature.mfa.mapper.UiStateMapper
import kotlinx.coroutines.CoroutineScope
import navigation.LoginParams
import org.koin.dsl.module

/**
 * Code screen bindings: the view model and the MVI store behind it.
 */
val mfaModule = module {
    // A factory, so each code screen gets a view model (and a store) for its own LoginParams.
    factory { (params: LoginParams) ->
        MfaViewModel(
            loginParams = params,
            store = get<MfaStore>(),
            uiStateMapper = UiStateMapper.DEFAULT,
            eventMapper = EventMapper.DEFAULT,
            scope = get<CoroutineScope>(qualifier = Qualifiers.ViewModel)
        )
    }
    // Factory scope means each lookup builds a new store, one for each view model.
    factory<MfaStore> {
        // The store runs on the immediate main context.
        LoginStore(
            storeFactory = get(),
            repository = get(),
            context = get(qualifier = Qualifiers.MainImmediate)
        )
    }
}
