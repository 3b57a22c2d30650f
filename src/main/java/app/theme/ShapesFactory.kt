package app.theme

import unnamed.AppShapes

/**
 * Supplies default shapes.
 */
internal object ShapesFactory : () -> AppShapes {
    /**
     * Each call builds a new AppShapes.
     */
    override fun invoke(): AppShapes = AppShapes()
}
