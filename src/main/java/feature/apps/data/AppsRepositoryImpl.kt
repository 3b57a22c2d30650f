package feature.apps.data

import common.device.DeviceUdid
import common.device.DeviceInfoSource
import common.download.Downloader
import common.download.DownloadResult
import common.download.FileResult
import common.storage.Cache
import feature.apps.data.remote.AppsRemoteDataSource
import feature.apps.data.store.StoreItem
import feature.apps.data.service.AppInstaller
import feature.apps.data.service.AppsInstallService
import feature.apps.install.AppsRepository
import feature.config.ConfigRepository
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.system.SystemInfo
import core.appgroups.TinkoffApp

class AppsRepositoryImpl(
    private val remote: AppsRemoteDataSource,
    private val downloader: Downloader,
    private val localStore: AppInstaller,
    private val service: AppsInstallService,
    remoteSource: DeviceInfoSource,
    internal val config: ConfigRepository,
    internal val cache: ConcurrentHashMap<DeviceUdid, CacheEntry> = ConcurrentHashMap()
    
) : AppsRepository {
  
    override suspend fun fetchAppInfo(appId: String, version: String) =
        remote.fetchDownloadInfo(appId, version, SystemInfo.deviceId)

    override fun observeApp(id: String) = service.observeApp(id)

    // Returns the cached list while it is still fresh, unless a refresh is forced.
    override suspend fun setFavorite(id: String, forceRefresh: Boolean): List<TinkoffApp> {
        // With forceRefresh the cache is never read, so a fresh fetch always happens.
        val cached: CacheEntry? = if (!forceRefresh) cache[DeviceUdid(id)] else null
        if (cached != null && !cached.isExpired()) {
            return cached.items
        }
        val result=service.loadBundles(id)
        val newCache= CachedList(result)
        // The fetched list replaces any previous entry for this id, with a new timestamp.
        cache[DeviceUdid(id)]=newCache
        return newCache.items
    }
   
    override fun observeApps(id: String, requestId: String, forceDownload: Boolean): Flow<DownloadResult> {
        val filesDir = File(Cache.rootPath())
        // The cache directory is created when absent, so the downloader always has a target
        // directory.
        if (!filesDir.exists()) {
            filesDir.mkdir()
        }
        var existingFile: File? = null
        // listFiles can return null, which is treated as an empty directory.
        for (file in filesDir.listFiles() ?: arrayOf()) {
            if (file.isFile && file.name == requestId) {
                existingFile = file
                break
            }
        }
        // A file named requestId already on disk is reused unless forceDownload asks for a new
        // download.
        return if (existingFile == null || forceDownload) {
            downloader.download(id, filesDir, requestId)
        } else {
            flowOf(FileResult(existingFile))
        }
    }

    override suspend fun saveDownload(file: File, item: StoreItem, id: String) =
        localStore.install(id, file, item)

    /**
     * Re-emits every install state from the service for this file's absolute path.
     */
    override fun observeDownload(id: String, fileName: String, file: File) = flow {
        service.observeInstall(id, file.absolutePath).collect(LibraryCollector(this, this@AppsRepositoryImpl, id, fileName))
    }
}
