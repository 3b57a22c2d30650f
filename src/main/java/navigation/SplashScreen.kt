/*
 * Parameterless singleton Voyager screen whose whole content is SplashRootScreen.
 */
package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import feature.splash.presentation.SplashRootScreen

object SplashScreen : Screen {

    @Composable
    override fun Content() {
        SplashRootScreen()
    }
}
