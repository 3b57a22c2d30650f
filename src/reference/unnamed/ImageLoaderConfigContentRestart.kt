package unnamed

import androidx.compose.runtime.aO
import androidx.compose.runtime.m

internal class ImageLoaderConfigContentRestart(
    private val content: (m, Int) -> Unit,
    private val changedFlags: Int,
) : (m, Int) -> Unit {
    override fun invoke(
        composer: m,
        changed: Int,
    ) {
        provideImageLoader(
            content,
            composer,
            aO.a(changedFlags or 0x01),
        )
    }
}
