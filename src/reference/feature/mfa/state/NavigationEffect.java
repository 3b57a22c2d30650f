/*
 * Sealed navigation effect type, limited to NavigateToDevicesEffect and NavigateUpEffect.
 */
package feature.mfa.state;

public sealed interface NavigationEffect permits NavigateToDevicesEffect, NavigateUpEffect {
}
