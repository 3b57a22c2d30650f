/*
 * Maps an install state to one of several fixed-height app buttons, all sharing one rounded shape
 * and theme colors. AppButton picks a variant: a disabled look, a retry button, pulsing loading
 * dots, an install button, a progress ring or an installed check. Most variants delegate to
 * ButtonContent, which draws an optional icon before a text label. Each button keeps its own
 * interaction source and feeds its pressed flag into appButtonColors, so the background darkens
 * while it is held.
 */
package feature.apps.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import feature.apps.install.model.InstallRetry
import feature.apps.install.model.AppButtonState
import feature.apps.install.model.AppInstalled
import feature.apps.install.model.AppNotInstalled
import feature.apps.install.model.ErrorFailure
import feature.apps.install.model.ExceptionFailure
import feature.apps.install.model.InProgress
import feature.apps.install.model.MessageFailure
import feature.apps.install.model.ProgressState
import feature.apps.install.model.Starting
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws the button for one app; the callbacks are never called directly, only from the click
 * handlers it builds with appId.
 */
@Composable
fun AppButton(
    state: AppButtonState,
    appId: String,
    disabled: Boolean,
    onPrimary: (String) -> Unit,
    onSecondary: (String) -> Unit
) {
    // The disabled flag wins over every state, so no callback can fire while it is set.
    if (disabled) {
        DisabledButton()
    } else {
        // ErrorFailure retries through onSecondary, while ExceptionFailure and MessageFailure
        // retry through onPrimary; both callbacks receive the app id. A retried install
        // (InstallRetry) shows the loading dots.
        when (state) {
            is ErrorFailure -> AppRepeatButton(onClick = { onSecondary(appId) })
            is InProgress, is Starting -> AppLoadingButton()
            is InstallRetry -> AppLoadingButton()
            is ExceptionFailure -> AppRepeatButton(onClick = { onPrimary(appId) })
            // AppNotInstalled and AppInstalled are matched by equality rather than by type, and
            // branches are tried from the top, so a state that matches an earlier branch never
            // reaches the ProgressState branch.
            AppNotInstalled -> AppInstallButton(onClick = { onPrimary(appId) })
            is MessageFailure -> AppRepeatButton(onClick = { onPrimary(appId) })
            is ProgressState -> AppInstallInProgressButton(state.progress)
            AppInstalled -> AppSuccessButton()
        }
    }
}

@Composable
fun AppInstallFromAppStoreButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Unlike the private variants, no width is applied here, so the button sizes to its label
    // unless the caller's modifier fixes one.
    ButtonContent("Установить из App Store", onClick, modifier)
}

@Composable
fun DisabledButton(modifier: Modifier = Modifier) {
    // The source is remembered so that the press state survives recomposition; without remember,
    // each recomposition would lose it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The click handler is empty but the Button stays enabled, so it still shows pressed feedback
    // and uses the enabled colors.
    Button(
        onClick = {},
        modifier = modifier.height(44.dp).width(210.dp),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = appButtonColors(isPressed)
    ) {
        Text(text = "Установить из App Store")
    }
}

@Composable
private fun AppInstallButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    ButtonContent("Установить", onClick, modifier.width(210.dp))
}

@Composable
private fun AppLoadingButton(modifier: Modifier = Modifier) {
    // Each dot's alpha starts at 0, so all three are invisible until their animation begins.
    val firstDot = remember { Animatable(0f) }
    val secondDot = remember { Animatable(0f) }
    val thirdDot = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        // staggered pulse of the three dots
        listOf(firstDot, secondDot, thirdDot).forEachIndexed { index, dot ->
            launch {
                // The start delays are 0, 200 and 400 ms for index 0, 1 and 2. Each dot then rises
                // to full alpha over 600 ms and reverses without end.
                delay(index * 200L)
                // The animation runs inside the effect's scope, so it is cancelled when the button
                // leaves composition, for example when the state changes.
                dot.animateTo(
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse)
                )
            }
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    Button(
        onClick = {},
        modifier = modifier.height(44.dp).width(210.dp),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = appButtonColors(isPressed)
    ) {
        // dot.value is read during composition, so every animation frame recomposes this row of
        // three 6 dp circles.
        listOf(firstDot, secondDot, thirdDot).forEach { dot ->
            Box(
                Modifier
                    .padding(horizontal = 2.dp)
                    .size(6.dp)
                    .alpha(dot.value)
                    .background(LocalContentColor.current, CircleShape)
            )
        }
    }
}

@Composable
private fun AppSuccessButton(modifier: Modifier = Modifier) {
    // The click handler does nothing; the button only shows the check icon and label.
    ButtonContent("Установлено", {}, modifier.width(210.dp), icon = {
        Icon(Icons.Filled.Check, contentDescription = null)
    })
}

@Composable
private fun AppRepeatButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    ButtonContent("Повторить", onClick, modifier.width(210.dp), icon = {
        Icon(Icons.Filled.Refresh, contentDescription = null)
    })
}

@Composable
private fun AppInstallInProgressButton(progress: Int, modifier: Modifier = Modifier) {
    // The click handler is empty, so the button only shows progress.
    ButtonContent("Установка", {}, modifier.width(210.dp), icon = {
        CircularProgressIndicator(
            progress = progress / 100f,
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp
        )
    })
}

@Composable
private fun ButtonContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = appButtonColors(isPressed)
    ) {
        // The icon slot defaults to an empty lambda, so variants without an icon show text alone,
        // and the icon always comes before the label.
        icon()
        Text(text = text)
    }
}

// The background switches to the pressed color while the button is held down.
@Composable
private fun appButtonColors(isPressed: Boolean): ButtonColors {
    val backgroundColor = if (isPressed) {
        AppTheme.colors.primaryPressed
    } else {
        AppTheme.colors.primary
    }
    return ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = AppTheme.colors.onPrimary,
        disabledContentColor = AppTheme.colors.primary
    )
}
