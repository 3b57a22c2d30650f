package feature.apps.install

/**
 * Closed set of actions the app list can dispatch to its reducer.
 */
sealed interface AppsAction
