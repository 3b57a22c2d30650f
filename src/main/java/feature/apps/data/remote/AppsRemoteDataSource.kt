package feature.apps.data.remote

import feature.apps.data.store.StoreResult

/** The store's download look-up for one app and account. */
interface AppsRemoteDataSource {
    /**
     * Transport failures are reported as ExceptionResult inside the StoreResult.
     */
    suspend fun fetchDownloadInfo(salableAdamId: String, dsid: String, guid: String): StoreResult
}
