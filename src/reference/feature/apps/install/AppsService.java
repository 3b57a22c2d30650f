/*
 * Declares no members of its own and only extends the e_2 interface.
 */
package feature.apps.install;

public interface AppsService extends com.a.a.a.b.e_2 {
}
