package feature.apps.install

import core.appgroups.TinkoffApp

/**
 * Event that loads the apps again for directoryServiceId, given the apps to retry.
 */
data class RetryLoadApps(val directoryServiceId: String, val apps: List<TinkoffApp>) : AppsEvent
