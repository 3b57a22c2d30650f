package feature.apps.install

import feature.apps.install.model.AppGroup

/**
 * Event that loads the apps again for directoryServiceId, given the groups to retry.
 */
data class RetryLoadApps(val directoryServiceId: String, val apps: List<AppGroup>) : AppsEvent
