package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import feature.apps.root.AppsRootScreen

/**
 * Data class, so two screens with equal params compare equal; params carry a password token into
 * the apps root.
 */
data class DeviceScreen(val params: Params) : Screen {

    @Composable
    override fun Content() {
        AppsRootScreen(params)
    }

    data class Params(
        val email: String,
        val firstName: String,
        val lastName: String,
        val passwordToken: String,
        val directoryServiceId: String
    )
}
