package common.device.flow

import feature.apps.install.AppsRepository

class AppFlowSource(
  private val source: AppsRepository
) {
  /**
   * Each call starts a separate observation for the given app id.
   */
  operator fun invoke(appId: String) = source.observeInstalledApps(appId)
}
