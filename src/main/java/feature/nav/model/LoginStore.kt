package feature.nav.model

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import feature.auth.data.AuthRepository
import kotlin.coroutines.CoroutineContext

/**
 * The store's members are delegated to a store created by the factory, using the name
 * NavigationTarget.
 */
class LoginStore internal constructor (host: StoreFactory,
                                       authUseCase: AuthRepository,
                                       context: CoroutineContext) : NavigationTarget,
    Store<NavigationAction, State, ScreenState> by host.create(
        name = NavigationTarget::class.simpleName,
        initialState = State(),
        executorFactory = { LoginViewModel(authUseCase, context) },
        reducer = LoginReducer()
    )
