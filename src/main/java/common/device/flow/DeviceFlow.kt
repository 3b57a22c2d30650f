package common.device.flow

import common.device.account.AccountStore

class DeviceFlow(private val source: AccountStore) {
  /**
   * Returns the store's flow directly, so each collector gets its own subscription.
   */
  fun observe() = source.udids
}
