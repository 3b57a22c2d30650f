package app.theme

import unnamed.App

/**
 * Supplies [DefaultColors] as the default colors.
 */
internal object ColorsFactory : () -> App {
    /**
     * Always returns DefaultColors, whatever the system theme.
     */
    override fun invoke(): App = DefaultColors
}
