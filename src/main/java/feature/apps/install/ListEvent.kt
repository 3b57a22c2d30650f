package feature.apps.install

/**
 * Carries the connected devices.
 */
class ListEvent(val items: List<Device>) : AppsAction
