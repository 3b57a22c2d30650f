package core.network.auth

/**
 * Closed set of auth outcomes: only Success or Failure may implement it.
 */
sealed interface AuthState
