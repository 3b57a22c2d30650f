package feature.apps.install

import feature.apps.install.model.AppInStore

/**
 * Carries the apps whose store look-up failed again, after a retry.
 */
class AppsReloadedWithErrors(val errors: List<AppInStore>) : AppsAction
