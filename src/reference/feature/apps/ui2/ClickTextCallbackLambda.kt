package feature.apps.ui2

import kotlin.jvm.internal.Lambda

// Invokes the callback with the stored value.
internal class ClickTextCallbackLambda(
  private val
  action: (String) -> Unit,
  private val value: String,
) : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {
    // Passes the value captured at construction, not any value current at click time.
    action(value)
  }
}
