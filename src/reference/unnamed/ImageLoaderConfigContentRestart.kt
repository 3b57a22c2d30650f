/*
 * Calls provideImageLoader again with the same content, setting bit 0 of the stored flags before
 * aO.a, so 6 becomes 7.
 */
package unnamed

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer

internal class ImageLoaderConfigContentRestart(
    private val content: (Composer, Int) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        provideImageLoader(
            content,
            composer,
            aO.a(changedFlags or 0x01),
        )
    }
}
