package feature.nav.model;

/**
 * Adds no members of its own beyond the extended type.
 */
public interface NavigationTarget extends com.a.a.a.b.e_2 {

}
