package feature.devices

/**
 * Carries the udid that selectDevice stores and passes to SelectDeviceUseCase.
 */
data class SelectDevice(val udid: String) : DevicePickerAction
