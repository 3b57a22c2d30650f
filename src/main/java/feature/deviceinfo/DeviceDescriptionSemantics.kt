package feature.deviceinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics label for device description.
 */
internal val DeviceDescriptionSemantics: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "Device description" }
