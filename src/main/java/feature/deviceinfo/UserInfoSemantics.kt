package feature.deviceinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics label for user info.
 */
internal val UserInfoSemantics: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "Logged in user info" }
