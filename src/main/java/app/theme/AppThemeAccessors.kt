package app.theme

import unnamed.AppColors
import unnamed.AppShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {
    /**
     * Variant of the currently applied [AppColors], used by UI components.
     */
    val colors: AppColors
        /**
         * Read-only composable getter; it only reads the current local and cannot be used outside
         * composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    /**
     * Variant of the currently applied [AppShapes], used by UI components.
     */
    val shapes: AppShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    /**
     * Reads the typography provided by AppTheme through LocalTypography.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
