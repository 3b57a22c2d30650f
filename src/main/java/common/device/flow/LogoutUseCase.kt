package common.device.flow

import common.domain.auth.AuthSession

class LogoutUseCase(
  private val source: AuthSession
) {
  /**
   * Ends the session (logout: cookies and the saved user cleared); callers observe it through the session flow.
   */
  suspend fun logout() {
    // There is no error handling here, so a failure from the session reaches the caller.
    source.logout()
  }
}
