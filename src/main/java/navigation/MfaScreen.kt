/*
 * Voyager screen that renders MfaRootScreen, passing it the email and password carried in its
 * Params.
 */
package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import feature.mfa.ui.MfaRootScreen

data class MfaScreen(val params: Params) : Screen {

    @Composable
    override fun Content() {
        MfaRootScreen(params)
    }

    data class Params(val email: String, val password: String)
}
