/*
 * Applies defaults to options in order: constant settings, then MemoryCacheSizeConfigurer, then
 * DiskCacheConfigurer under e.s.a.
 */
package unnamed

import com.b.a.c.B

internal object ImageLoaderDefaultsConfigurer : (B) -> Unit {
    override fun invoke(options: B) {
        com.b.a.h_2.a(options, false, 0, null, null, null, null, 63)
        B.a(options, null, null, MemoryCacheSizeConfigurer, 3)
        options.a(e.s.a, DiskCacheConfigurer)
    }
}
