package feature.deviceinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics label for no devices info.
 */
internal val NoDevicesSemantics: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "No devices" }
