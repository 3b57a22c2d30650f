/*
 * An app-list action carrying a single on or off flag.
 */
package feature.apps.install

data class Toggle(val enabled: Boolean) : AppsAction
