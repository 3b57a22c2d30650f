package common.device.flow

import common.device.account.AccountStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class SharedDeviceState(
  accountStore: AccountStore,
  scope: CoroutineScope
) {
  /**
   * Upstream runs only while collected; replay of one gives late subscribers the latest account
   * update at once.
   */
  private val sharedFlow = accountStore.distinctUdids
    .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

  operator fun invoke() = sharedFlow
}
