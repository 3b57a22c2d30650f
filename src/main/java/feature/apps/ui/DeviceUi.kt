/*
 * Describes one device by id, name, OS version, family and model, plus a flag marking whether it
 * is selected.
 */
package feature.apps.ui

import core.apple.DeviceFamily

data class DeviceUi(
    val id: String,
    val name: String,
    val osVersion: String,
    val deviceFamily: DeviceFamily,
    val deviceModel: String,
    val isSelected: Boolean
) {
}
