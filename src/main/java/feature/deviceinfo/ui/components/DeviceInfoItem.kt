/*
 * Draws one selectable card for a DeviceInfo: a Box with a themed border and background that holds
 * a row of an icon and three stacked text lines. The caller owns the selected flag and receives
 * the item's id through onSelect, so selection changes only how the card looks and whether a click
 * reports anything.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.device.info.DeviceInfo
import app.theme.AppTheme

/**
 * Stateless, so the highlight moves only when the caller passes a new selected value after
 * onSelect.
 */
@Composable
fun DeviceInfoItem(
    selected: Boolean,
    item: DeviceInfo,
    modifier: Modifier = Modifier,
    onSelect: (String) -> Unit,
) {
    // The chained border is always 2.dp wide, transparent when unselected, so the outline size
    // stays the same either way. The click lambda is remembered against selected, onSelect and
    // item, and tapping an already-selected card reports nothing, so onSelect fires only when a
    // different item is chosen.
    Box(
        modifier = modifier
            .apply {
                // apply returns the original modifier, so this border is not part of the chain
                if (selected) {
                    border(BorderStroke(2.dp, SolidColor(AppTheme.colors.primary)), AppTheme.shapes.medium)
                }
            }
            .fillMaxWidth()
            .border(
                BorderStroke(2.dp, if (selected) AppTheme.colors.primary else Color.Transparent),
                AppTheme.shapes.medium,
            )
            .background(
                if (selected) AppTheme.colors.primaryContainer else AppTheme.colors.surfaceVariant,
                AppTheme.shapes.medium,
            )
            .clickable(
                onClick = remember(selected, onSelect, item) {
                    { if (!selected) onSelect(item.id) }
                },
            ),
    ) {
        // Start padding is 24.dp against 16.dp elsewhere, and 24.dp separates the icon from the
        // text column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp, start = 24.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Every item shows a 62.dp square icon from toIcon() with the same fixed content
            // description.
            Image(
                item.toIcon(),
                contentDescription = "icon",
                modifier = Modifier.size(62.dp),
            )
            // Each Text sizes to its content, so TextAlign.Center shows only when a value wraps
            // onto several lines.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The family name uses titleMedium, while the device name and version below it use
                // bodyMedium.
                Text(
                    text = item.deviceFamily.name,
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = item.deviceName,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = item.version,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
