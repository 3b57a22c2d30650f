package feature.nav.model;

/**
 * Adds no members of its own beyond the extended type.
 */
public interface NavigationTarget extends com.arkivanov.mvikotlin.core.store.Store<NavigationAction, State, ScreenState> {

}
