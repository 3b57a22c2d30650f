package feature.apps.install

import feature.apps.install.model.AppInStore

/**
 * Carries the apps whose store look-up failed again, after a retry.
 */
class ItemListHolder(val items: List<AppInStore>) : AppsAction
