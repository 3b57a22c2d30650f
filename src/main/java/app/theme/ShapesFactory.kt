package app.theme

import unnamed.ImageLoaderConfiguration

/**
 * Supplies default shapes.
 */
internal object ShapesFactory : () -> ImageLoaderConfiguration {
    /**
     * Each call builds a new ImageLoaderConfiguration.
     */
    override fun invoke(): ImageLoaderConfiguration = ImageLoaderConfiguration()
}
