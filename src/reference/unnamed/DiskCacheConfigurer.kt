/*
 * Builds image disk-cache settings: a directory named image_cache under the path from
 * StorageDirectory.cacheDirPath(), then a fixed size, both passed to config in that order.
 */
package unnamed

import com.b.a.a.a.d_2
import common.storage.StorageDirectory
import e.K
import e.L
import java.io.File

internal object DiskCacheConfigurer : (d_2) -> Unit {
    override fun invoke(config: d_2) {
        val pathFactory: L = K.a
        val imageDir =
            K.a(
                pathFactory.a(File(StorageDirectory.cacheDirPath()), false),
                "image_cache",
                false,
                2,
            )
        config.a(imageDir)
        // 512 MiB
        config.a(536870912L)
    }
}
