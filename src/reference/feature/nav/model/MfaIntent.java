/*
 * Limits MfaIntent to four permitted types: SubmitIntent, ResendIntent, NavigateUpIntent and
 * RetryIntent.
 */
package feature.nav.model;

public sealed interface MfaIntent permits SubmitIntent, ResendIntent, NavigateUpIntent, RetryIntent {

}
