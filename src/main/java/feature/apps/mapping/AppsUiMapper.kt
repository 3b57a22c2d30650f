package feature.apps.mapping

import feature.apps.install.State
import feature.apps.ui.AppsUiState

/** Turns the apps store's state into what the screen shows. */
interface AppsUiMapper {
    /**
     * Called on every store state; the result replaces the screen state whole.
     */
    fun buildResult(state: State): AppsUiState
}
