/*
 * Repeats a showNoDevicesBody call with its captured modifier, retry callback and flags when given
 * a Composer.
 */
package feature.deviceinfo.ui.components

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart scope that recomposes [showNoDevicesBody] with the captured arguments.
 */
internal class NoDevicesBodyLambda(
    private val modifier: Modifier,
    private val retry: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The stored changed value gets its lowest bit set before aO.a; defaultFlags passes through
     * unchanged.
     */
    override fun invoke(composer: Composer, changed1: Int) {
        showNoDevicesBody(modifier, retry, composer, aO.a(changed or 1), defaultFlags)
    }
}
