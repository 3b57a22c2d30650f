package feature.apps.install

import feature.apps.install.model.AppGroup

/**
 * Action that stores the groups whose loading failed.
 */
class AppsLoadedWithErrors(val errors: List<AppGroup>) : AppsAction
