/*
 * Limits MfaMessage to four permitted types: LoadingEvent, NavigateUpEvent, VisibilityEvent and
 * ErrorEvent.
 */
package feature.nav.model;

public sealed interface MfaMessage permits LoadingEvent, NavigateUpEvent, VisibilityEvent, ErrorEvent {
}
