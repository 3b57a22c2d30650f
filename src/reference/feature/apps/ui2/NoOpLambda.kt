package feature.apps.ui2

/**
 * Callback that does nothing.
 */
object NoOpLambda : () -> Unit {
    /**
     * Intentionally empty; used where a callback is required but no action applies.
     */
    override fun invoke() {
    }
}
