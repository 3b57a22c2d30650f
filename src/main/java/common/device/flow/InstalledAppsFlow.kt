package common.device.flow

import feature.apps.install.AppsRepository

/**
 * Holds no state; every call delegates straight to the repository with the given udid.
 */
class InstalledAppsFlow(
  private val source: AppsRepository
) {
  /**
   * Each call starts a separate observation of the apps installed on the given device.
   */
  operator fun invoke(udid: String) = source.observeInstalledApps(udid)
}
