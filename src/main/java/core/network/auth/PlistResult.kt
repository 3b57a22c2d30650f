package core.network.auth

/**
 * Closed set of plist call outcomes: only Success or Failure may implement it.
 */
sealed interface PlistResult
