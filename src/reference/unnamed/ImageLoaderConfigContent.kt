/*
 * Runs the wrapped composable body with a masked copy of the stored flags, or calls composer.l()
 * instead when the incoming bits and composer.c() say so.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w

internal class ImageLoaderConfigContent(
    private val content: (Composer, Int) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Masking with 11 keeps bits 0, 1 and 3; changed = 2 or 6 both give 2, so only then is
        // composer.c() consulted, while changed = 3 runs content at once.
        if ((changed and 11) != 2 || !composer.c()) {
            if (w.a()) {
            }

            // Only bits 1 to 3 of the stored flags pass through, so 0x0f becomes 0x0e.
            content.invoke(composer, changedFlags and 0x0e)

            if (w.a()) {
            }
        } else {
            composer.l()
        }
    }
}
