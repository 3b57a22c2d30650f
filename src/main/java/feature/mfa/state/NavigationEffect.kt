package feature.mfa.state

/**
 * Sealed, so only the navigate-to-devices and navigate-up effects can implement it.
 */
sealed interface NavigationEffect
