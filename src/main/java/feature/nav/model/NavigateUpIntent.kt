/*
 * An MfaIntent singleton with no data; every reference is the same instance.
 */
package feature.nav.model

data object NavigateUpIntent : MfaIntent
