/*
 * Defines the app palette, shared helpers and the root composable. AppColors keeps each base color
 * in Compose state and exposes many role names as getters that read through to one base value, so
 * several roles share one palette entry. The App object drains a bounded batch from a concurrent
 * queue, supplies the config endpoint and turns exceptions into display text with a fixed
 * fallback. An extension maps a stored Apple ID user to UserInfo. App() wraps a navigator that
 * starts on the splash screen in theme, image loading, modal and update layers.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition
import common.auth.apple.model.AppleIdUserLocal
import feature.apps.install.ErrorMessageTranslator
import feature.deviceinfo.DeviceInfoRootScreen
import feature.devices.model.UserInfo
import feature.updates.UpdatesListener
import io.sentry.kotlin.multiplatform.Sentry
import navigation.SplashScreen
import app.theme.AppTheme
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import navigation.modal.ModalNavigatorHost

/**
 * The app palette. Each value is held in its own state holder, so readers observe it and can be
 * recomposed when it changes.
 */
@Stable
class AppColors(
    primary: Color,
    accent: Color,
    textPrimary: Color,
    textDisable: Color,
    textRed: Color,
    white: Color,
    backgroundPrimary: Color,
    backgroundSecondary: Color,
    backgroundDisable: Color,
    backgroundChoise: Color,
    backgroundInput: Color,
    success: Color,
    failure: Color,
    lightBlue: Color,
    strokeGray: Color,
    darkGray: Color,
    buttonPrimary: Color,
    inputStroke: Color,
    bottom: Color,
    isDark: Boolean
) {
    /**
     * Delegation with by means each read of primary goes through its state holder, so a composable
     * reading it records that read.
     */
    val primary by mutableStateOf(primary)
    val accent by mutableStateOf(accent)
    val textPrimary by mutableStateOf(textPrimary)
    val textDisable by mutableStateOf(textDisable)
    val textRed by mutableStateOf(textRed)
    val white by mutableStateOf(white)
    val backgroundPrimary by mutableStateOf(backgroundPrimary)
    val backgroundSecondary by mutableStateOf(backgroundSecondary)
    val backgroundDisable by mutableStateOf(backgroundDisable)
    val backgroundChoise by mutableStateOf(backgroundChoise)
    val backgroundInput by mutableStateOf(backgroundInput)
    val success by mutableStateOf(success)
    val failure by mutableStateOf(failure)
    val lightBlue by mutableStateOf(lightBlue)
    val strokeGray by mutableStateOf(strokeGray)
    val darkGray by mutableStateOf(darkGray)
    val buttonPrimary by mutableStateOf(buttonPrimary)
    val inputStroke by mutableStateOf(inputStroke)
    val bottom by mutableStateOf(bottom)
    val isDark by mutableStateOf(isDark)

    // The names the screens read these colors by.
    val text get() = textPrimary
    val onSurface get() = textPrimary
    val onBackground get() = textPrimary
    val cardText get() = textPrimary
    /**
     * These getters keep no value of their own: the six roles from here to hover all return
     * textDisable, so changing that one argument recolors all of them.
     */
    val textSecondary get() = textDisable
    val textColor get() = textDisable
    val icon get() = textDisable
    val bottomMarkLabel get() = textDisable
    val borderHovered get() = textDisable
    val hover get() = textDisable
    val textAccent get() = accent
    val cursor get() = accent
    val progress get() = accent
    val textOnAccent get() = white
    val surface get() = white
    val surfaceColor get() = white
    val dialogBackground get() = white
    val cardBackground get() = white
    val background get() = backgroundPrimary
    val qrBackground get() = backgroundPrimary
    val bgSecondary get() = backgroundSecondary
    val iconBackground get() = backgroundSecondary
    val surfaceVariant get() = backgroundChoise
    val primaryContainer get() = backgroundInput
    val errorBackground get() = backgroundDisable
    val error get() = failure
    val errorText get() = failure
    val workGreen get() = success
    val buttonBackground get() = buttonPrimary
    val onPrimary get() = darkGray
    val buttonContent get() = darkGray
    val primaryPressed get() = bottom
    val border get() = inputStroke
    val active get() = inputStroke
    val inactive get() = strokeGray
    val divider get() = strokeGray
}

object App {
    @JvmStatic
    fun drainQueue(
        queue: ConcurrentLinkedQueue<*>,
        maxSize: Int
    ): List<*> {
        // size only sets the starting capacity; on a ConcurrentLinkedQueue it walks the nodes and
        // can be stale under concurrent use, and the loop does not depend on it.
        val size = queue.size
        // Capacity is the smaller of size and maxSize: 5 queued with maxSize 3 gives 3.
        val result: MutableList<Any?> =
            ArrayList<Any?>(if (size > maxSize) maxSize else size)
        var item: Any? = null
        // Items come off the head one by one; a ConcurrentLinkedQueue cannot hold null, so a null
        // poll means it is empty. With 5 queued and maxSize 3, three items come out and two stay;
        // maxSize 0 returns an empty list.
        for (i in 0 until maxSize) {
            item = queue.poll()
            if (item == null) {
                break
            }
            result.add(item)
        }
        return result
    }

    @JvmStatic
    val configUrl: String
        get() = "https://api.example/api/v2/config"

    @JvmStatic
    fun getErrorMessage(exception: Throwable): String {
        // Only failures thrown while translating are caught, not the given exception; each is sent
        // to Sentry and the fixed fallback text is returned. exception.message may be null and is
        // passed on as is.
        return try {
            ErrorMessageTranslator.translate(exception.message)
        } catch (e: Throwable) {
            Sentry.captureException(e)
            "Что-то пошло не так. Обновите ExampleApp, если ошибка остается, обратитесь в поддержку"
        }
    }
}

/**
 * Joins the names with one space, so an empty last name leaves a trailing space: Ann and an empty
 * string give "Ann ".
 */
fun AppleIdUserLocal.toDisplayModel(): UserInfo = UserInfo(firstName + " " + lastName, appleId)

/**
 * The root content: theme, image loader, modal host, content frame, then the navigator that
 * starts on the splash screen.
 */
@Composable
fun App() {
    // Each screen is composed inside all four wrappers, so whatever they provide to their content
    // reaches it; moving Navigator outside one would take the screens out of its scope.
    AppTheme {
        ImageLoaderConfiguration.ImageLoaderConfigurer {
            ModalNavigatorHost {
                UpdatesListener {
                    Navigator(SplashScreen) { navigator ->
                        // Navigator content: a full-width row holding the device info screen (weight 1)
                        // and the navigator's current screen (weight 2.5).
                        Row(Modifier.fillMaxSize()) {
                            // DeviceInfoRootScreen sits outside SlideTransition, so it is not
                            // animated when the screen changes; weights 1 and 2.5 split the width
                            // 2:5, about 29% and 71%.
                            Column(Modifier.weight(1f)) {
                                DeviceInfoRootScreen()
                            }
                            Column(Modifier.weight(2.5f)) {
                                SlideTransition(navigator) { screen ->
                                    // The scaffold's background comes from the current theme's colors.
                                    Scaffold(backgroundColor = AppTheme.colors.backgroundPrimary) {
                                        // Full-size row layout that hosts the screen's content.
                                        Row(Modifier.fillMaxSize()) {
                                            screen.Content()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
