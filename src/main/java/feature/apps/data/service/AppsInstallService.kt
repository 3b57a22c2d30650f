package feature.apps.data.service

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.Flow

/** The device side of the apps: which configured apps a device holds, and installing an archive on it. */
interface AppsInstallService {
    fun observeApp(command: String): Flow<List<TinkoffApp>>

    suspend fun loadBundles(command: String): List<TinkoffApp>

    fun observeInstall(id: String, idPath: String): Flow<SearchResult>
}
