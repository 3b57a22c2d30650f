/*
 * An install state carrying a message; it logs as Failure, like MessageFailure.
 */
package feature.apps.install.model

data class ErrorFailure(val message: String) :
    InstallState {
    override fun toString(): String {
        return "Failure(message=$message)"
    }
}
