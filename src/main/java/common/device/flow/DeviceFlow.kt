package common.device.flow

import common.device.data.AccountStore

class DeviceFlow(private val source: AccountStore) {
  /**
   * Returns the store's flow directly, so each collector gets its own subscription.
   */
  operator fun invoke() = source.flow()
}
