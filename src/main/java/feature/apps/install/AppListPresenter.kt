package feature.apps.install

import common.device.flow.InstalledAppsFlow
import common.device.flow.DeviceFlow
import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import common.device.flow.SharedDeviceList
import core.actor.TaskActor
import core.appgroups.AppGroup
import core.appgroups.TinkoffApp
import feature.apps.data.service.result.InstallResult
import feature.apps.data.service.result.Success
import feature.apps.data.store.StoreItem
import feature.config.ConfigRepository
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Executor of the apps store. Its members are what the subscription and install helpers beside it
 * call: they read the sources below and hand their results back as AppsAction messages.
 */
class AppListPresenter(
    val repository: AppsRepository,
    private val logoutUseCase: LogoutUseCase,
    val config: ConfigRepository,
    val deviceFlow: DeviceFlow,
    val sharedDeviceList: SharedDeviceList,
    val installedAppsFlow: InstalledAppsFlow,
    val signedInUserFlow: SignedInUserFlow,
    context: CoroutineContext
) : TaskActor<State, AppsEvent, AppsAction, AppsStatus>(context) {

    override suspend fun runTask(request: AppsEvent, stateProvider: () -> State) {
        when (request) {
            is Init -> {
                // An empty first or last name still leaves the joining space in the name.
                sendAll(EmailLoaded(request.appleId), UserNameLoaded("${request.firstName} ${request.lastName}"))
                AppsSubscriptions(this, request, stateProvider)(scope)
            }
            is InstallApp -> startInstall(request, stateProvider)
            is RetryLoadApps ->
                publishApps(request.directoryServiceId, config.loadConfig().groups, request.apps, true)
            Logout -> logoutUseCase.logout()
        }
    }

    fun sendAction(action: AppsAction) = send(action)

    fun sendActions(vararg actions: AppsAction) = sendAll(*actions)

    fun publishStatus(status: AppsStatus) = navigate(status)

    /**
     * Looks every app up in the store and publishes the groups; a retry merges what it finds into
     * the groups already shown.
     */
    suspend fun publishApps(dsid: String, groups: List<AppGroup>, apps: List<TinkoffApp>, isRetry: Boolean = false) =
        coroutineScope { applyChanges(this@AppListPresenter, apps, groups, dsid, isRetry) }

    private fun startInstall(action: InstallApp, getState: () -> State) {
        // Only a variant the store answered for can be downloaded.
        val app = getState().appGroups.flatMap { it.appsInStore }
            .firstOrNull { it.ownApp.appId == action.appId && it.store != null } ?: return
        val item = app.store!!.storeItem
        loadApp(app.ownApp.appId, app.ownApp.appId, item.metadata.bundleShortVersionString, item.url, getState)
    }

    /**
     * Downloads the archive (again when forced) and installs it, in a child job that is returned
     * at once without waiting for it.
     */
    fun loadApp(appId: String, name: String, version: String, url: String, getState: () -> State, force: Boolean = false): Job =
        // File name is name, underscore, version, ".ipa", e.g. "App_1.2.ipa".
        scope.launch { DownloadAndInstall(this@AppListPresenter, url, name + "_" + version + ".ipa", force, getState, appId, name, version)() }

    /**
     * Writes the store metadata and signature for the signed-in Apple ID into the archive, then
     * installs it on the selected device; each install result becomes the app's status.
     */
    suspend fun installApp(file: File, item: StoreItem, appId: String, getState: () -> State): InstallResult {
        val result = repository.prepareInstall(file, item, getState().email.orEmpty())
        val udid = getState().selectedDevice?.uniqueDeviceID
        if (result is Success && udid != null) {
            repository.install(udid, item.metadata.softwareVersionBundleId, result.file)
                .catch(InstallExceptionLambda())
                .collect(MapAppsCollector(this, getState, appId))
        }
        return result
    }
}
