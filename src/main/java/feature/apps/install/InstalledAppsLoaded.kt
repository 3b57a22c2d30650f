package feature.apps.install

import core.appgroups.TinkoffApp

/**
 * Pairs a device id with the configured apps installed on it.
 */
class InstalledAppsLoaded(val udid: String, val apps: List<TinkoffApp>) : AppsAction
