/*
 * Lays out the device picker as a vertically scrolling, centred column with one entry per device.
 * Each entry's selected flag comes from comparing its id with selectedId, and every entry gets the
 * same onSelect callback.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import common.device.info.DeviceInfo
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders one DeviceListItem per device and marks as selected the one whose id equals
 * selectedId. If no id matches, nothing is selected.
 */
@Composable
internal fun DevicesListBody(
    selectedId: String,
    devices: ImmutableList<DeviceInfo>,
    modifier: Modifier = Modifier,
    onSelect: (String) -> Unit,
) {
    // The padding is on the outer Box, outside the scrolling Column, so the 24 dp gaps above and
    // below stay put while the content scrolls.
    Box(
        modifier = Modifier.padding(vertical = 24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.verticalScroll(rememberScrollState()),
        ) {
            // Devices are emitted in list order with no keys; duplicate ids would mark several
            // entries selected.
            devices.forEach { item ->
                val isSelected = item.id == selectedId
                DeviceInfoItem(
                    selected = isSelected,
                    item = item,
                    modifier = Modifier.semantics {
                        // Accessibility services read each entry by its device name.
                        contentDescription = item.deviceName
                    },
                    onSelect = onSelect,
                )
            }
        }
    }
}
