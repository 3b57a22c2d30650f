package common.device.flow

import common.domain.auth.AuthSession

class DeviceRefresher(
  private val source: AuthSession
) {
  /**
   * Only triggers a session refresh; callers observe results through the session flow.
   */
  suspend fun refresh() {
    source.clearCookies()
  }
}
