/*
 * Action that the reducer applies by replacing State.appGroups with its list.
 */
package feature.apps.install

import feature.apps.install.model.AppGroup

class AppGroupsLoaded(val appGroups: List<AppGroup>) : AppsAction
