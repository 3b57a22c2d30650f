/*
 * Implements AppsRepository by passing each call to a collaborator. Download info comes from the
 * remote source, which is also given SystemInfo.deviceId. Installed-app lists come from the
 * install service through a cache keyed by DeviceUdid. Files are fetched into the Cache.rootPath()
 * directory or reused from it, and install progress is read from the service inside a cold flow.
 * The cache map is the only mutable state; it is a ConcurrentHashMap and can be passed in.
 */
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
    private val installer: AppInstaller,
    private val service: AppsInstallService,
    remoteSource: DeviceInfoSource,
    internal val config: ConfigRepository,
    internal val cache: ConcurrentHashMap<DeviceUdid, CacheEntry> = ConcurrentHashMap()
    
) : AppsRepository {
  
    override suspend fun fetchAppInfo(appId: String, dsid: String) =
        remote.fetchDownloadInfo(appId, dsid, SystemInfo.deviceId)

    override fun observeInstalledApps(udid: String) = service.observeInstalledApps(udid)

    // Returns the cached list while it is still fresh, unless a refresh is forced.
    override suspend fun loadInstalledApps(udid: String, forceRefresh: Boolean): List<TinkoffApp> {
        // Worked example for entries this method stores (CachedList, 5000 ms life): an entry
        // stored at t=0 is returned by a call at t=3000, and a call at t=6000 reloads it.
        // forceRefresh skips the read but still overwrites the entry.
        val cached: CacheEntry? = if (!forceRefresh) cache[DeviceUdid(udid)] else null
        if (cached != null && !cached.isExpired()) {
            return cached.items
        }
        val newCache= CachedList(service.loadBundles(udid))
        cache[DeviceUdid(udid)]=newCache
        return newCache.items
    }
   
    override fun download(url: String, fileName: String, forceDownload: Boolean): Flow<DownloadResult> {
        val filesDir = File(Cache.rootPath())
        if (!filesDir.exists()) {
            filesDir.mkdir()
        }
        var existingFile: File? = null
        // listFiles() gives null when the path is not a listable directory; the empty array then
        // finds no match, so a download starts.
        for (file in filesDir.listFiles() ?: arrayOf()) {
            if (file.isFile && file.name == fileName) {
                existingFile = file
                break
            }
        }
        // A file named fileName already on disk is reused unless forceDownload asks for a new
        // download.
        return if (existingFile == null || forceDownload) {
            downloader.download(url, filesDir, fileName)
        } else {
            flowOf(FileResult(existingFile))
        }
    }

    override suspend fun prepareInstall(file: File, item: StoreItem, appleId: String) =
        installer.install(appleId, file, item)

    /**
     * Nothing runs until the flow is collected, and each collection starts its own observeInstall,
     * handing this flow's collector, the repository, udid and bundleId to LibraryCollector.
     */
    override fun install(udid: String, bundleId: String, file: File) = flow {
        service.observeInstall(udid, file.absolutePath).collect(LibraryCollector(this, this@AppsRepositoryImpl, udid, bundleId))
    }
}
