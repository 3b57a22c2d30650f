/*
 * An app-screen event with no data, dispatched to request logout.
 */
package feature.apps.install

data object Logout : AppsEvent
