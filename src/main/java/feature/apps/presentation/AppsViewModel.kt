/*
 * Store state flows through the mapper into state, and store labels go into events; clicks become
 * store events. The analytics streams are all derived from state, so they see only what the mapper
 * produced. init must run first, since it stores the dsid that onRetry sends again.
 */
package feature.apps.presentation

import com.arkivanov.mvikotlin.core.rx.observer
import feature.apps.flow.ActiveFilterCollector
import feature.apps.flow.AppTapReporter
import feature.apps.flow.BannerTapReporter
import feature.apps.flow.RetryingAppsCollector
import feature.apps.flow.InstallReporter
import feature.apps.flow.ItemCountMapper
import feature.apps.install.AppsService
import feature.apps.install.AppsStatus
import feature.apps.install.Init
import feature.apps.install.InstallApp
import feature.apps.install.RetryLoadApps
import feature.apps.mapping.AppsUiMapper
import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds the apps screen: starts the store, maps its state for the screen, passes its labels on,
 * and turns the screen's clicks into store events and analytics reports.
 */
class AppsViewModel(
    private val appsService: AppsService,
    private val mapper: AppsUiMapper,
    private val coroutineScope: CoroutineScope,
    private val installReporter: InstallReporter,
) {
    /**
     * Holds a default AppsUiState until the store's first state is mapped; the analytics flows
     * drop whatever value is current when they start collecting, so they react only to later
     * updates.
     */
    private val _state = MutableStateFlow(AppsUiState())
    val state: StateFlow<AppsUiState> = _state

    /**
     * There is no replay, so a label emitted while nobody collects is lost; with a collector, one
     * label can wait in the buffer before tryEmit returns false.
     */
    private val _events = MutableSharedFlow<AppsStatus>(extraBufferCapacity = 1)
    val events: SharedFlow<AppsStatus> = _events

    /**
     * Set by init and reused by onRetry; until init runs it keeps its initial value.
     */
    private var directoryServiceId = ""

    /**
     * Tapped apps for the analytics tap stream; up to 8 taps can wait unread before tryEmit starts
     * refusing them.
     */
    private val taps = MutableSharedFlow<AppUi>(extraBufferCapacity = 8)

    init {
        // Both observers are attached before start(), so whatever start() publishes reaches them.
        appsService.observeState(observer(onNext = { _state.value = mapper.buildResult(it) }))
        appsService.observeEvents(observer(onNext = { _events.tryEmit(it) }))
        appsService.start()
        // Analytics: the number of apps on screen whenever it changes after loading, each install
        // tap, and each app that the install retries.
        installReporter.collectShown(
            state.drop(1).filter { !it.appsLoading }.distinctUntilChangedBy(ItemCountMapper)
                .map { it.groups?.flatMap { group -> group.apps }.orEmpty() }
        )
        installReporter.collectTap(taps)
        // Each later state goes through ActiveFilterCollector around RetryingAppsCollector; any
        // app list that reaches the lambda is emitted app by app, and a null list emits nothing.
        installReporter.collectRetry(flow {
            state.drop(1).collect(ActiveFilterCollector(RetryingAppsCollector { apps -> apps?.forEach { emit(it) } }))
        })
    }

    fun init(appleId: String, firstName: String, lastName: String, passwordToken: String, dsid: String) {
        directoryServiceId = dsid
        appsService.dispatch(Init(appleId, firstName, lastName, passwordToken, dsid))
    }

    fun onInstallClick(appId: String) {
        // Finds the tapped app by appId in the current groups; if groups is null or nothing
        // matches, no tap is emitted.
        state.value.groups?.flatMap { it.apps }?.find { it.ownApp.appId == appId }?.let(taps::tryEmit)
        // state.value is read inside the launched coroutine, so it reflects the state at the
        // moment that coroutine runs.
        coroutineScope.launch { AppTapReporter(installReporter, appId, state.value).report() }
        appsService.dispatch(InstallApp(appId))
    }

    fun onRepeatClick(appId: String) {
        // Reported synchronously, with the state as it is before the new InstallApp is dispatched.
        installReporter.reportRepeatInstallTap(state.value, appId)
        appsService.dispatch(InstallApp(appId))
    }

    /**
     * A null list sends an empty app list; the dsid is the one saved by the last init.
     */
    fun onRetry(apps: List<AppUi>?) =
        appsService.dispatch(RetryLoadApps(directoryServiceId, apps.orEmpty().map { it.ownApp }))

    fun onBannerClick(link: String) {
        coroutineScope.launch { BannerTapReporter(installReporter, state.value, link).report() }
    }

    fun onBannerShown(title: String) = installReporter.reportBannerShown(title, state.value)

    fun onQrClick(url: String) = installReporter.reportQrTap(url, state.value)

    fun onQrShown(title: String) = installReporter.reportQrShown(title, state.value)
}
