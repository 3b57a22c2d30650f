package feature.apps.install

import com.a.a.a.b.g_2
import com.a.a.e.b_2
import common.device.flow.AppFlowSource
import common.device.flow.DeviceFlow
import common.device.flow.DeviceRefresher
import common.device.flow.DeviceRepositoryFlow
import common.device.flow.SharedDeviceState
import feature.config.ConfigRepository
import kotlin.coroutines.CoroutineContext

class AppsStore(
    host: g_2,
    repository: AppsRepository,
    refresher: DeviceRefresher,
    deviceFlow: DeviceFlow,
    sharedState: SharedDeviceState,
    appFlowSource: AppFlowSource,
    repositoryFlow: DeviceRepositoryFlow,
    configRepository: ConfigRepository,
    context: CoroutineContext
) : AppsService {

    /**
     * The name comes from AppsService, not from this class. The presenter is built in a factory,
     * so all its dependencies are captured here, and every state change goes through AppsReducer.
     */
    private val store = host.a(
        name = AppsService::class.simpleName,
        initialState = State(),
        presenterFactory = {
            AppListPresenter(
                repository = repository,
                refresher = refresher,
                configRepository = configRepository,
                deviceFlow = deviceFlow,
                sharedState = sharedState,
                appFlowSource = appFlowSource,
                repositoryFlow = repositoryFlow,
                context = context
            )
        },
        reducer = AppsReducer()
    )

    /**
     * Starts the store. Call this before dispatch.
     */
    override fun start() {
        store.a()
    }

    /**
     * observeState receives State updates, while observeEvents is a separate channel.
     */
    override fun observeState(observer: b_2) = store.b(observer)

    override fun observeEvents(observer: b_2) = store.a(observer)

    /**
     * UI events go to the store. The presenter turns them into AppsAction values for the reducer.
     */
    override fun dispatch(event: AppsEvent) {
        store.a(event)
    }
}
