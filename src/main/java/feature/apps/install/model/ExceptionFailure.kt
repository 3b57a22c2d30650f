/*
 * A button state wrapping the exception behind a failure, logged as Failure.
 */
package feature.apps.install.model

data class ExceptionFailure(val cause: Exception) :
    AppButtonState {
    override fun toString(): String {
        return "Failure(cause=$cause)"
    }
}
