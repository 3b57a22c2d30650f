package feature.apps.data.service

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.Flow

/** The device side of the apps: which configured apps a device holds, and installing an archive on it. */
interface AppsInstallService {
    fun observeInstalledApps(udid: String): Flow<List<TinkoffApp>>

    suspend fun loadBundles(udid: String): List<TinkoffApp>

    /**
     * Progress, retries and completion for the archive at path all arrive as InstallEvent values.
     */
    fun observeInstall(udid: String, path: String): Flow<InstallEvent>
}
