package core.network.auth;

/**
 * Closed set of auth outcomes: only Success or Failure may implement it.
 */
public sealed interface AuthState permits Success, Failure {}
