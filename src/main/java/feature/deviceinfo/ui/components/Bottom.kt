package feature.deviceinfo.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BottomMark
import theme.AppTheme
import app.theme.DisabledRippleTheme

@Composable
fun Bottom(
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Ripple is disabled only inside this provider, so the button shows no press feedback while
    // BottomMark keeps the default theme.
    CompositionLocalProvider(LocalRippleTheme provides DisabledRippleTheme) {
      // The click handler is empty, so the button does nothing when tapped.
      TextButton(onClick = {}) {
        Text(
          "Ромашка Помощь",
          style = AppTheme.typography.title,
        )
      }
    }
    BottomMark()
  }
}
