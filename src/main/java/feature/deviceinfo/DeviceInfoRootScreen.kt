/*
 * Connects the device picker view model to the device info UI. The view model's state flow is read
 * again on each recomposition, and InitAction is sent once. User input goes back as SelectDevice
 * or LogoutAction, or as a request to open the Connect modal.
 */
package feature.deviceinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import feature.devices.DevicePickerViewModel
import feature.devices.InitAction
import feature.devices.LogoutAction
import feature.devices.SelectDevice
import navigation.modal.Connect
import navigation.modal.LocalModalState
import navigation.modal.ModalState
import org.koin.compose.koinInject

/**
 * Root screen: injects its view model from Koin, starts the initial load on
 * first composition and wires the actions into [DeviceInfoContent].
 */
@Composable
fun DeviceInfoRootScreen(
    modifier: Modifier = Modifier,
) {
    val viewModel = koinInject<DevicePickerViewModel>()
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so InitAction is sent once when the screen enters composition, not on each
    // state update.
    LaunchedEffect(Unit) {
        viewModel.onAction(InitAction)
    }
    val modalState: ModalState = LocalModalState.current

    val selectedDevice = state.selectedDevice
    val devices = state.devices
    val userInfo = state.userInfo

    // Arguments are positional and must follow DeviceInfoContent's parameter order; remembering
    // the callbacks keeps the same lambda instances across recompositions.
    DeviceInfoContent(
        selectedDevice,
        devices,
        userInfo,
        remember(viewModel) { { udid: String -> viewModel.onAction(SelectDevice(udid)) } },
        remember(modalState) { { modalState.setRequests(Connect) } },
        modifier,
        remember(viewModel) { { viewModel.onAction(LogoutAction) } },
    )
}
