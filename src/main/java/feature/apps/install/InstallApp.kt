/*
 * Event carrying a single app ID, sent through AppsStore.dispatch.
 */
package feature.apps.install

data class InstallApp(
    val appId: String
) : AppsEvent
