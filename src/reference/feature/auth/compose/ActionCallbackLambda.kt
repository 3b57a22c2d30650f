package feature.auth.compose

import androidx.compose.foundation.a.a

/**
 * Runs the given action and ignores the received scope.
 */
internal class ActionCallbackLambda(
    private val action: () -> Unit
) : (a) -> Unit {
    /**
     * The scope argument is never read, so any receiver works.
     */
    override fun invoke(value: a) { action() }
}
