package feature.deviceinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics label for help section.
 */
internal val HelpSemantics: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "Acme help and copyright" }
