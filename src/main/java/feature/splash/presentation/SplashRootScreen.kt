package feature.splash.presentation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import common.auth.apple.local.AppleIdUserStore
import common.effect.SingleTimeEffect
import navigation.AuthScreen
import navigation.DeviceScreen
import org.koin.compose.koinInject

/** Opens the apps screen for the user saved by an earlier sign-in, else the sign-in screen. */
@Composable
fun SplashRootScreen() {
    val userStore = koinInject<AppleIdUserStore>()
    val navigator = LocalNavigator.currentOrThrow
    SingleTimeEffect {
        // Null means no earlier sign-in was saved, which leads to the sign-in form.
        val user = userStore.load()
        // replaceAll clears the stack, so back from either screen cannot return to the splash.
        navigator.replaceAll(
            if (user == null) AuthScreen
            else DeviceScreen(DeviceScreen.Params(user.appleId, user.firstName, user.lastName, user.passwordToken, user.dsPersonId))
        )
    }
}
