package feature.devices

/**
 * Closed set of device picker actions: InitAction, LogoutAction or SelectDevice only.
 */
sealed interface DevicePickerAction

/**
 * Both objects override toString, so logs show Init and Logout rather than the data object names.
 */
data object InitAction : DevicePickerAction {
    override fun toString() = "Init"
}

data object LogoutAction : DevicePickerAction {
    override fun toString() = "Logout"
}
