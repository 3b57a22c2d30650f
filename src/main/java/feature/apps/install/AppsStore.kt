/*
 * Exposes an MVIKotlin store through AppsService. Events pass through dispatch to the
 * AppListPresenter executor, and AppsReducer folds that executor's actions into State. Observers
 * receive State updates and AppsStatus labels. The store is created with autoInit off, so start
 * must be called before the store initializes.
 */
package feature.apps.install

import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import common.device.flow.InstalledAppsFlow
import common.device.flow.DeviceFlow
import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import common.device.flow.SharedDeviceList
import feature.config.ConfigRepository
import kotlin.coroutines.CoroutineContext

class AppsStore(
    host: StoreFactory,
    repository: AppsRepository,
    logoutUseCase: LogoutUseCase,
    deviceFlow: DeviceFlow,
    sharedDeviceList: SharedDeviceList,
    installedAppsFlow: InstalledAppsFlow,
    signedInUserFlow: SignedInUserFlow,
    configRepository: ConfigRepository,
    context: CoroutineContext
) : AppsService {

    /**
     * The store is named after AppsService's simple class name and starts from an all-default
     * State, and its executorFactory builds the presenter from the constructor's dependencies.
     */
    private val store = host.create(
        name = AppsService::class.simpleName,
        autoInit = false,
        initialState = State(),
        executorFactory = {
            AppListPresenter(
                repository = repository,
                logoutUseCase = logoutUseCase,
                config = configRepository,
                deviceFlow = deviceFlow,
                sharedDeviceList = sharedDeviceList,
                installedAppsFlow = installedAppsFlow,
                signedInUserFlow = signedInUserFlow,
                context = context
            )
        },
        reducer = AppsReducer()
    )

    override fun start() {
        store.init()
    }

    /**
     * Returns the Disposable from store.states, which the caller keeps so it can stop observing.
     */
    override fun observeState(observer: Observer<State>) = store.states(observer)

    /**
     * Labels arrive separately from State as AppsStatus values.
     */
    override fun observeEvents(observer: Observer<AppsStatus>) = store.labels(observer)

    override fun dispatch(event: AppsEvent) {
        // The event goes to the store as an intent that the executor handles.
        store.accept(event)
    }
}
