/*
 * An `AppsAction` carrying the user name once it has loaded.
 */
package feature.apps.install

class UserNameLoaded(val userName: String) : AppsAction
