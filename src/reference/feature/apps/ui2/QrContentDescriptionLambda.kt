package feature.apps.ui2

import androidx.compose.ui.n.L
import androidx.compose.ui.n.O
import kotlin.jvm.internal.Lambda

// Applies the QR code's accessibility semantics for the given app.
internal class QrContentDescriptionLambda(
  private val text: String,
) : Lambda<Unit>(1), Function1<O, Unit> {
  override fun invoke(it: O) {
    // Label text is fixed when the lambda is built, so a changed text needs a new instance.
    L.a(it, "App QR for ${text}")
  }
}
