/*
 * Voyager screen that hands the user details in Params to AppsRootScreen and, while composed,
 * watches the signed-in user so the navigation stack can be reset.
 */
package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import common.device.flow.SignedInUserFlow
import common.effect.collectOnce
import kotlinx.coroutines.flow.filter
import org.koin.compose.koinInject
import feature.apps.root.AppsRootScreen

data class DeviceScreen(val params: Params) : Screen {

    @Composable
    override fun Content() {
        // Throws if no Voyager Navigator is provided above this screen; the replaceAll call below
        // needs it to clear the back stack.
        val navigator = LocalNavigator.currentOrThrow
        // Logout clears the saved user: the sign-in screen then takes the apps screen's place.
        collectOnce(koinInject<SignedInUserFlow>()().filter { it == null }) { navigator.replaceAll(AuthScreen) }
        AppsRootScreen(params)
    }

    /**
     * As a data class, equal field values give equal Params and therefore equal DeviceScreen
     * instances.
     */
    data class Params(
        val email: String,
        val firstName: String,
        val lastName: String,
        val passwordToken: String,
        val directoryServiceId: String
    )
}
