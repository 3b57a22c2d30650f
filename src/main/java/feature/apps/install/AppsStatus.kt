package feature.apps.install

/**
 * Closed set of statuses; Unauthorized is currently the only member.
 */
sealed interface AppsStatus

/** The session has ended: the screen goes back to sign-in. */
data object Unauthorized : AppsStatus
