/*
 * Closed action type that only the ten listed types may implement.
 */
package feature.apps.install;

public sealed interface AppsAction permits AppGroupsLoaded, AppsLoadedWithErrors, Toggle, AppEvent, EmailLoaded, InstalledAppsLoaded, SuccessList, AlphaHeader, AppsSelection, Action {
}
