package feature.apps.install

/**
 * Closed set of app-screen events: Init, InstallApp, Logout and RetryLoadApps.
 */
sealed interface AppsEvent
