/*
 * Empty public interface with no members, used only as a type.
 */
package feature.auth.data.remote;

public interface AuthEvents {

}
