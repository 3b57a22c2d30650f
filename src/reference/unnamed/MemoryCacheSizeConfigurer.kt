/*
 * Passes one fixed size constant to config, used as the memory setting in
 * ImageLoaderDefaultsConfigurer.
 */
package unnamed

import com.b.a.a.b.d_2

internal object MemoryCacheSizeConfigurer : (d_2) -> Unit {
    override fun invoke(config: d_2) {
        // 32 MiB
        config.a(33554432)
    }
}
