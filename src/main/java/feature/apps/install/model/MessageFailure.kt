/*
 * A check state holding a message; its log form matches ErrorFailure's.
 */
package feature.apps.install.model

data class MessageFailure(val message: String) :
    CheckState {
    override fun toString(): String {
        return "Failure(message=$message)"
    }
}
