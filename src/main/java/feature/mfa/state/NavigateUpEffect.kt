/*
 * A NavigationEffect singleton with no data; every reference is the same instance.
 */
package feature.mfa.state

data object NavigateUpEffect : NavigationEffect
