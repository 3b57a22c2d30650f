/*
 * Sealed event type, limited to OpenScreenState and CloseScreenState.
 */
package feature.nav.model;

public sealed interface MfaEvent permits OpenScreenState, CloseScreenState {
}
