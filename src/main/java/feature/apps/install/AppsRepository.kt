package feature.apps.install

import common.download.DownloadResult
import core.appgroups.TinkoffApp
import feature.apps.data.service.SearchResult
import feature.apps.data.service.result.InstallResult
import feature.apps.data.store.StoreItem
import feature.apps.data.store.StoreResult
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Suspending methods return one result; Flow methods emit updates over time.
 */
interface AppsRepository {
    suspend fun fetchAppInfo(appId: String, version: String): StoreResult

    fun observeApp(id: String): Flow<List<TinkoffApp>>

    /**
     * The refresh flag is passed through to the implementation with the url and file name.
     */
    fun observeApps(id: String, requestId: String, forceDownload: Boolean): Flow<DownloadResult>

    fun observeDownload(id: String, fileName: String, file: File): Flow<SearchResult>

    suspend fun saveDownload(file: File, item: StoreItem, id: String): InstallResult

    suspend fun setFavorite(id: String, forceRefresh: Boolean): List<TinkoffApp>
}
