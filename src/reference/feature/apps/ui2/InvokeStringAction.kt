package feature.apps.ui2

/**
 * Passes the captured string to the callback.
 */
class InvokeStringAction(
    private val callback: (String) -> Unit,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        // Value is fixed at construction, so each click reports the same string.
        callback(value)
    }
}
