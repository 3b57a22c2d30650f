package app.theme

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.skiko.SystemTheme
import org.jetbrains.skiko.currentSystemTheme

// Polls the OS theme once a second and publishes whether it is dark.
internal suspend fun CoroutineScope.observeSystemTheme(darkThemeState: MutableState<Boolean>) {
    // Runs until the scope is cancelled; the wait comes first, so the first update lands about one
    // second after start.
    while (isActive) {
        delay(1000)
        darkThemeState.value = currentSystemTheme == SystemTheme.DARK
    }
}
