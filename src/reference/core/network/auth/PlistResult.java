/*
 * Closed result type whose only permitted implementations are Success and Failure.
 */
package core.network.auth;

public sealed interface PlistResult permits Success, Failure {}
