package feature.devices;

/**
 * Closed action type limited to InitAction, LogoutAction and SelectDevice.
 */
public sealed interface DevicePickerAction permits InitAction, LogoutAction, SelectDevice {
}
