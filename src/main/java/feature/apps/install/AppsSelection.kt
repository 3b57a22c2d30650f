/*
 * An app-list action carrying the device the user selected.
 */
package feature.apps.install

data class AppsSelection(val selection: Device) : AppsAction
