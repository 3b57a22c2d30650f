package common.device.flow

import common.device.data.AuthSession

class DeviceRefresher(
  private val source: AuthSession
) {
  /**
   * Only triggers a session refresh; callers observe results through the session flow.
   */
  suspend operator fun invoke() {
    source.refreshSession()
  }
}
