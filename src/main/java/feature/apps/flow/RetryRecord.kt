package feature.apps.flow

/** A record RetryTracker keeps per app. */
sealed interface RetryRecord
