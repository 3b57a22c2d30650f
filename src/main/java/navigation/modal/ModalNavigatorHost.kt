package navigation.modal

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * The modal state of the nearest [ModalNavigatorHost]; built from the default when nothing is
 * provided.
 */
val LocalModalState = staticCompositionLocalOf { ModalState() }

/**
 * Provides the modal state to [content] and overlays the modal it requests.
 */
@Composable
fun ModalNavigatorHost(modifier: Modifier = Modifier, content: @Composable ModalState.() -> Unit) {
    // rememberSaveable keeps one ModalState across recompositions, so the content, the overlay and
    // LocalModalState all use the same instance.
    val navigator = rememberSaveable { ModalState() }
    // Null while nothing is requested.
    val requests = navigator.requests.collectAsState()

    // Provides the modal state to the content
    CompositionLocalProvider(LocalModalState provides navigator) {
        Box(modifier) {
            // The content gets the navigator as its receiver, so it can request a modal without
            // reading LocalModalState.
            navigator.content()
            // Host content draws first so the requested modal overlays it; a null request shows
            // no modal.
            when (val request = requests.value) {
                is Qr      -> QrModal(request.url, onClose = remember(navigator) { navigator::dismiss })
                is Update  -> UpdateModal(request.url, onClose = remember(navigator) { navigator::dismiss })
                is Connect -> ConnectModal(onClose = remember(navigator) { navigator::dismiss })
                else       -> Unit
            }
        }
    }
}
