/*
 * Closed status type whose only permitted implementation is Unauthorized.
 */
package feature.apps.install;

public sealed interface AppsStatus permits Unauthorized {
}
