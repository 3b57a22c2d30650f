package feature.apps.install

import common.download.DownloadResult
import core.appgroups.TinkoffApp
import feature.apps.data.service.InstallEvent
import feature.apps.data.service.result.InstallResult
import feature.apps.data.store.StoreItem
import feature.apps.data.store.StoreResult
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Suspending methods return one result; Flow methods emit updates over time.
 */
interface AppsRepository {
    /**
     * Store refusals and failures come back as StoreResult values such as UnknownResult.
     */
    suspend fun fetchAppInfo(appId: String, dsid: String): StoreResult

    fun observeInstalledApps(udid: String): Flow<List<TinkoffApp>>

    /**
     * The refresh flag is passed through to the implementation with the url and file name.
     */
    fun download(url: String, fileName: String, forceDownload: Boolean): Flow<DownloadResult>

    fun install(udid: String, bundleId: String, file: File): Flow<InstallEvent>

    /**
     * Yields InvalidArchive, InstallFailure or a success. After InvalidArchive the file is already
     * deleted and cannot go on to install.
     */
    suspend fun prepareInstall(file: File, item: StoreItem, appleId: String): InstallResult

    suspend fun loadInstalledApps(udid: String, forceRefresh: Boolean): List<TinkoffApp>
}
