package app.theme

import ImageLoaderConfiguration

/**
 * Supplies default shapes.
 */
internal object ShapesFactory : () -> ImageLoaderConfiguration {
    /**
     * Each call builds a new ImageLoaderConfiguration.
     */
    override fun invoke(): ImageLoaderConfiguration = ImageLoaderConfiguration()
}
