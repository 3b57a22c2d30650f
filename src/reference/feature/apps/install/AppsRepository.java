/*
 * Contract for app data. Suspending calls fetch app info, prepare an install from a file and a
 * store item, and load installed apps, while observeInstalledApps, download and install return
 * flows.
 */
package feature.apps.install;

import feature.apps.data.store.StoreItem;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppsRepository {
    Object fetchAppInfo(String appId, String deviceId, Continuation continuation);

    Flow observeInstalledApps(String appId);

    Flow download(String deviceId, String query, boolean refresh);

    Flow install(String appId, String version, File directory);

    Object prepareInstall(File file, StoreItem storeItem, String appId, Continuation continuation);

    Object loadInstalledApps(String appId, boolean favorite, Continuation continuation);
}
