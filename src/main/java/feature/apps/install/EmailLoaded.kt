/*
 * Action message carrying one email string for the apps store.
 */
package feature.apps.install

class EmailLoaded(val email: String) : AppsAction
