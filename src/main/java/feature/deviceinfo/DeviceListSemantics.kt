package feature.deviceinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics label for device list.
 */
internal val DeviceListSemantics: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "List of devices" }
