/*
 * Types the MVIKotlin Store with MfaIntent as input, State as state and MfaEvent as output.
 */
package feature.nav.model;

public interface MfaStore extends com.arkivanov.mvikotlin.core.store.Store<MfaIntent, State, MfaEvent> {

}
