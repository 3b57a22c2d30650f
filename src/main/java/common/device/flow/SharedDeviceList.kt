package common.device.flow

import common.device.account.DeviceStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class SharedDeviceList(
  deviceStore: DeviceStore,
  scope: CoroutineScope
) {
  /**
   * Upstream runs only while collected; replay of one gives late subscribers the latest device list
   * update at once.
   */
  private val sharedFlow = deviceStore.devices
    .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

  /**
   * Every call returns the same shared flow, so all collectors share one collection of the store's
   * devices.
   */
  operator fun invoke() = sharedFlow
}
