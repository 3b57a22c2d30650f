package feature.apps.ui

import common.device.model.DeviceId
import core.apple.DeviceFamily

/**
 * Equality includes isSelected, so selecting a device yields an unequal copy.
 */
data class DeviceUi(
    val id: DeviceId,
    val name: String,
    val osVersion: String,
    val deviceFamily: DeviceFamily,
    val deviceModel: String,
    val isSelected: Boolean
) {
}
