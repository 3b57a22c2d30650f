package feature.apps.install

/**
 * Carries the connected devices.
 */
class DevicesLoaded(val devices: List<Device>) : AppsAction
