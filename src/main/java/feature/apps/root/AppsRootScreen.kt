package feature.apps.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.system.BrowserLauncher
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import feature.apps.presentation.AppsViewModel
import feature.apps.ui2.AppsScreen
import navigation.AuthScreen
import navigation.DeviceScreen
import navigation.modal.LocalModalState
import navigation.modal.Qr
import org.koin.compose.koinInject

/**
 * The apps pane after sign-in: starts the apps store for the signed-in account and shows its
 * state; the QR card opens the QR dialog and the web banner the browser. An ended session goes
 * back to sign-in.
 */
@Composable
fun AppsRootScreen(params: DeviceScreen.Params) {
    val viewModel = koinInject<AppsViewModel>()
    val navigator = LocalNavigator.currentOrThrow
    val modalState = LocalModalState.current
    // The first frames show the AppsUiState() defaults, because init runs only after composition,
    // from the effect below.
    val state by viewModel.state.collectAsState()
    // The store reports an ended session: sign-in takes the apps screen's place.
    LaunchedEffect(viewModel) { viewModel.events.collect { navigator.replaceAll(AuthScreen) } }
    // Keyed on params: Init is dispatched again whenever params change and each time this screen
    // enters the composition.
    LaunchedEffect(params) {
        viewModel.init(params.email, params.firstName, params.lastName, params.passwordToken, params.directoryServiceId)
    }
    // The banner and QR callbacks open the browser or the QR dialog before reporting the tap.
    AppsScreen(
        state = state,
        onInstallClick = viewModel::onInstallClick,
        onRepeatClick = viewModel::onRepeatClick,
        onRetry = viewModel::onRetry,
        onBannerClick = { link -> BrowserLauncher.openUrl(link); viewModel.onBannerClick(link) },
        onBannerShown = viewModel::onBannerShown,
        onQrClick = { url -> modalState.setRequests(Qr(url)); viewModel.onQrClick(url) },
        onQrShown = viewModel::onQrShown,
    )
}
