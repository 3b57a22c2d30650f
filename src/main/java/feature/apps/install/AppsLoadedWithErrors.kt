/*
 * Action whose apps list replaces appsInStoreLoadedWithErrors in State when reduced.
 */
package feature.apps.install

import feature.apps.install.model.AppInStore

class AppsLoadedWithErrors(val errors: List<AppInStore>) : AppsAction
