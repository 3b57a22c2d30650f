/*
 * Passes every install event on to the wrapped collector unchanged. When a LibraryResult goes
 * through, it also adds the configured supported app whose bundle id matches to the repository
 * cache entry for this device's udid.
 */
package feature.apps.data

import common.device.DeviceUdid
import feature.apps.data.service.LibraryResult
import feature.apps.data.service.InstallEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryCollector(
    private val collector: FlowCollector<InstallEvent>,
    private val repository: AppsRepositoryImpl,
    private val udid: String,
    private val bundleId: String
) : FlowCollector<InstallEvent> {

    override suspend fun emit(value: InstallEvent) {
        // The event is forwarded before any cache work, so the downstream collector sees it even
        // if loading the config throws.
        collector.emit(value)

        if (value !is LibraryResult) return

        // Adds the supported app matching the bundle id to the cached list for this device
        val supportedApps = repository.config.loadConfig().groups.flatMap { it.supportedApps }
        val supportedApp = supportedApps.find { it.bundleId == bundleId }
        if (supportedApp != null) {
            val key = DeviceUdid.of(udid)
            // distinct() keeps a repeated result from listing the app twice: cached [A] plus A
            // stays [A].
            repository.cache[key] = CachedList(
                items = (repository.cache[key]?.items.orEmpty() + listOf(supportedApp)).distinct()
            )
        }
    }
}
