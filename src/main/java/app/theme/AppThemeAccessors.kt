package app.theme

import unnamed.App
import unnamed.ImageLoaderConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {
    /**
     * Variant of the currently applied [App], used by UI components.
     */
    val colors: App
        /**
         * Read-only composable getter; it only reads the current local and cannot be used outside
         * composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = state.current

    /**
     * Variant of the currently applied [ImageLoaderConfiguration], used by UI components.
     */
    val shapes: ImageLoaderConfiguration
        @Composable
        @ReadOnlyComposable
        get() = secondaryState.current

    /**
     * Reads the typography provided by AppTheme through sharedState.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = sharedState.current
}
