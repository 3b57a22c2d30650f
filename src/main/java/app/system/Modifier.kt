package app.system

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

// When the condition is false, the content is measured and keeps its size but is never placed, so it is not drawn.
fun Modifier.conditional(condition: Boolean): Modifier {
  return then(
    if (condition) {
      Modifier
    } else {
      // Measuring still runs, so the hidden content keeps its space in the layout.
      Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {}
      }
    },
  )
}
