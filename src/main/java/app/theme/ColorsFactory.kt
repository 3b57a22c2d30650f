package app.theme

import unnamed.AppColors

/**
 * Supplies [DefaultColors] as the default colors.
 */
internal object ColorsFactory : () -> AppColors {
    /**
     * Always returns DefaultColors, whatever the system theme.
     */
    override fun invoke(): AppColors = DefaultColors
}
