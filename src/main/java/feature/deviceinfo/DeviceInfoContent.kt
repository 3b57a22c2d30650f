package feature.deviceinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import common.device.info.DeviceInfo
import feature.devices.model.UserInfo as LoggedInUser
import feature.deviceinfo.ui.components.Bottom
import feature.deviceinfo.ui.components.DeviceBody
import feature.deviceinfo.ui.components.DevicesListBody
import feature.deviceinfo.ui.components.Header
import feature.deviceinfo.ui.components.UserInfo
import feature.deviceinfo.ui.components.NoDevicesBody
import feature.deviceinfo.ui.components.toIcon
import kotlinx.collections.immutable.ImmutableList
import app.theme.AppTheme

/**
 * Main content for DeviceInfo screen.
 *
 * @param selectedDevice The ID of the selected device.
 * @param devices List of devices to show.
 * @param userInfo Information about the logged-in user.
 * @param onSelectDevice Function to select a device by its ID.
 * @param onShowHowToConnect Function to open the how-to-connect dialog.
 * @param modifier Modifier for the container.
 * @param onLogout Function to trigger logout.
 */
@Composable
fun DeviceInfoContent(
    selectedDevice: String,
    devices: ImmutableList<DeviceInfo>,
    userInfo: LoggedInUser?,
    onSelectDevice: (String) -> Unit,
    onShowHowToConnect: () -> Unit,
    modifier: Modifier = Modifier,
    onLogout: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surface),
    ) {
        // The header column is anchored to the top while the empty and single-device bodies are
        // centred in the same Box, so they can overlap on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Header(modifier = Modifier.padding(vertical = 32.dp))

            // Two or more devices show the list; one device shows its detail body instead, and
            // none shows the empty-state prompt.
            if (devices.size > 1) {
                DevicesListBody(
                    selectedId = selectedDevice,
                    devices = devices,
                    onSelect = onSelectDevice,
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .semantics(mergeDescendants = false, properties = DeviceListSemantics),
                )
            }
        }

        // The three device branches are exclusive by size, so at most one of list, empty prompt or
        // detail body appears.
        if (devices.isEmpty()) {
            // The empty state is centred in the Box and its action calls onShowHowToConnect, which
            // opens the how-to-connect dialog.
            NoDevicesBody(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 32.dp)
                    .semantics(mergeDescendants = false, properties = NoDevicesSemantics),
                onClick = onShowHowToConnect
            )
        }

        // With exactly one device its name, QR and icon all come from that sole element, so
        // first() cannot throw here.
        if (devices.size == 1) {
            DeviceBody(
                title = devices.first().deviceFamily.name,
                desc = devices.first().deviceName,
                image = devices.first().toIcon(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 32.dp)
                    .semantics(mergeDescendants = false, properties = DeviceDescriptionSemantics),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The user row is skipped while userInfo is null; onLogout is reachable only once user
            // info exists.
            if (userInfo != null) {
                UserInfo(
                    name = userInfo.name,
                    subtitle = userInfo.email,
                    modifier = Modifier
                        .semantics(mergeDescendants = false, properties = UserInfoSemantics),
                    onLogout = onLogout
                )
            }

            // The help footer always renders, pinned to the bottom whatever the device count.
            Bottom(
                modifier = Modifier
                    .semantics(mergeDescendants = false, properties = HelpSemantics),
            )
        }
    }
}
