/*
 * Closed event type limited to InitCredentials, InstallAppAction, Logout and RetryLoadApps.
 */
package feature.apps.install;

public sealed interface AppsEvent permits InitCredentials, InstallAppAction, Logout, RetryLoadApps {
}
