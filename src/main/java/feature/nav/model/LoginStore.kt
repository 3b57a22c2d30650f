package feature.nav.model

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import feature.auth.data.AuthRepository
import kotlin.coroutines.CoroutineContext

/**
 * The store's members are delegated to a store created by the factory, using the name
 * MfaStore.
 */
class LoginStore internal constructor (storeFactory: StoreFactory,
                                       repository: AuthRepository,
                                       context: CoroutineContext) : MfaStore,
    Store<MfaIntent, State, MfaEvent> by storeFactory.create(
        name = MfaStore::class.simpleName,
        initialState = State(),
        executorFactory = { LoginExecutor(repository, context) },
        reducer = LoginReducer()
    )
