/*
 * An actor that turns apps actions into published messages and state changes, reading current
 * state through getState at each step rather than keeping its own copy. An account action
 * publishes the login and full name, then forces a download and install of every app that has a
 * release. A publish action reloads the configured groups, publishes the device and installed-app
 * lists, and then runs the logout-and-refresh step. An install action marks the app in progress,
 * then downloads, prepares and installs it on the selected device. isInstalled is the one place
 * that marks apps as installed.
 */
package feature.apps.install

import common.device.flow.InstalledAppsFlow
import common.device.flow.DeviceFlow
import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import common.device.flow.SharedDeviceList
import core.actor.TaskActor
import feature.apps.data.api.model.ReleaseKind
import feature.apps.data.service.result.InstallFailure
import feature.apps.data.service.result.InstallResult
import feature.apps.data.service.result.Success
import feature.apps.install.model.FailedState
import feature.apps.install.model.InProgressState
import feature.apps.install.model.InstalledState
import feature.config.ConfigRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

internal class AppListPresenter(
    private val repository: AppsRepository,
    private val cache: LogoutUseCase,
    private val config: ConfigRepository,
    private val prefs: DeviceFlow,
    private val logger: SharedDeviceList,
    private val tracker: InstalledAppsFlow,
    private val events: SignedInUserFlow,
    context: CoroutineContext
) : TaskActor<AppsAction, AppsState, AppsMessage, AppsEvent>(context) {

    /**
     * Any action other than the four handled kinds is ignored.
     */
    override suspend fun execute(action: AppsAction, getState: () -> AppsState) {
        when (action) {
            is RefreshAction -> syncState()
            is AccountAction -> {
                publish(EmailLoaded(action.login))
                publish(NameEvent("${action.firstName} ${action.lastName}"))
                // coroutineScope holds execute until every launched load has finished, and each
                // app with a release gets its own child coroutine.
                coroutineScope {
                    for (group in getState().groups) {
                        for (app in group.apps) {
                            // Apps with no release are skipped, because there is nothing to
                            // download for them.
                            val release = app.release ?: continue
                            launch {
                                // The final true is refresh, so these apps are downloaded again
                                // even when they are already on the device.
                                loadApp(
                                    app.info.id,
                                    app.info.packageName,
                                    release.build.link.url,
                                    release.build.version.name,
                                    getState,
                                    true
                                )
                            }
                        }
                    }
                }
            }
            is PublishAppsAction -> {
                // Groups come from the config on every call, not from the current state.
                val groups = config.loadConfig().groups
                publishApps(action.selectedId, groups, action.apps, true)
            }
            is InstallAppAction -> startInstall(action, getState)
            else -> Unit
        }
    }

    /**
     * Logout finishes before Refreshed is dispatched.
     */
    private suspend fun syncState() {
        cache.logout()
        dispatch(Refreshed)
    }

    private suspend fun publishApps(
        selectedId: String,
        groups: List<String?>,
        items: List<String?>,
        force: Boolean = false
    ) {
        // Because force is true on every call shown, the refresh runs after both lists are
        // published.
        coroutineScope {
            publishAll(DevicesLoaded(groups), InstalledAppsLoaded(selectedId, items))
            if (force) syncState()
        }
    }

    private suspend fun startInstall(action: InstallAppAction, getState: () -> AppsState) {
        // Mark the requested app as being installed before the download starts.
        val groups = getState().groups.map { group ->
            group.copy(apps = group.apps.map { app ->
                if (app.info.id == action.appId) app.copy(state = InProgressState) else app
            }.toImmutableList())
        }
        // The in-progress state is published before any download starts, so the app shows as
        // installing while the download runs.
        publish(AppsChanged(groups))
        // Every group is searched, so an id listed in several groups is loaded once per match, one
        // after another.
        for (group in getState().groups) {
            val app = group.apps.firstOrNull { it.info.id == action.appId && it.release != null } ?: continue
            val downloadUrl = app.release!!.build.link.url
            val versionName = app.release.build.version.name
            loadApp(app.info.id, app.info.packageName, downloadUrl, versionName, getState)
        }
    }

    private suspend fun loadApp(
        appId: String,
        packageName: String,
        downloadUrl: String,
        versionName: String,
        getState: () -> AppsState,
        refresh: Boolean = false
    ) = coroutineScope {
        // With refresh false and the package already installed, the check itself publishes
        // InstalledState and nothing is downloaded.
        if (refresh || !isInstalled(packageName, getState)) {
            val download = repository.download(appId, downloadUrl, versionName)
            installApp(download.file, download.kind, packageName, getState)
        }
    }

    private suspend fun installApp(
        file: File,
        kind: ReleaseKind,
        packageName: String,
        getState: () -> AppsState
    ): InstallResult {
        // Without a token, this returns before prepareInstall, and the app's state is left as it
        // was.
        val token = getState().token ?: return InstallFailure
        val result = repository.prepareInstall(file, kind, token)
        if (result is Success) {
            // The package is checked again here, so an app that appeared in the meantime is not
            // installed twice.
            if (!isInstalled(packageName, getState)) {
                val installFile = result.file
                val device = getState().device!!
                // Each item the install stream emits triggers another installed check, which
                // publishes InstalledState once the package appears on the device.
                repository.install(device.id, packageName, installFile)
                    .flowOn(Dispatchers.IO)
                    // Errors from the install stream are swallowed.
                    .catch { }
                    .collect { isInstalled(packageName, getState) }
            }
        } else if (result is InstallFailure) {
            // Every app with a matching packageName is marked failed, even when it appears in more
            // than one group.
            val groups = getState().groups.map { group ->
                group.copy(apps = group.apps.map { app ->
                    if (app.info.packageName == packageName) app.copy(state = FailedState) else app
                }.toImmutableList())
            }
            publish(AppsChanged(groups))
        }
        return result
    }

    private suspend fun isInstalled(packageName: String, getState: () -> AppsState): Boolean {
        val device = getState().device!!
        val installed = repository.installedPackages(device.id, true).any { it.packageName == packageName }
        // A negative result publishes nothing and leaves the state unchanged.
        if (installed) {
            val groups = getState().groups.map { group ->
                group.copy(apps = group.apps.map { app ->
                    if (app.info.packageName == packageName) app.copy(state = InstalledState) else app
                }.toImmutableList())
            }
            publish(AppsChanged(groups))
        }
        return installed
    }
}
