package feature.devices;

/**
 * Closed set of session actions: InitAction, LogoutAction or SelectDevice only.
 */
public sealed interface SessionAction permits InitAction, LogoutAction, SelectDevice {
}
