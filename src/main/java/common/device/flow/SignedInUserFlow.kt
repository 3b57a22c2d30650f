/*
 * Invoking it returns the auth session's observeUser result unchanged.
 */
package common.device.flow

import common.domain.auth.AuthSession

class SignedInUserFlow(
  private val source: AuthSession
) {
  operator fun invoke() = source.observeUser()
}
