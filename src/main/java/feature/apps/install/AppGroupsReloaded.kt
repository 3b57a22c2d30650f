package feature.apps.install

import feature.apps.install.model.AppGroup

/**
 * Carries the groups found by a retry, to be merged into the current ones.
 */
class AppGroupsReloaded(val appGroups: List<AppGroup>) : AppsAction
