/*
 * Parameterless singleton Voyager screen whose whole content is AuthRootScreen, so it can be
 * pushed without arguments.
 */
package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import feature.auth.presentation.AuthRootScreen

object AuthScreen : Screen {

    @Composable
    override fun Content() {
        AuthRootScreen()
    }
}
