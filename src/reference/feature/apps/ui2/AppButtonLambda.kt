package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.m
import androidx.compose.ui.r
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-runs ButtonContent with all captured arguments.
 */
internal class AppButtonLambda(
    private val text: String,
    private val onClick: Function0<Unit>,
    private val rememberFunc: r,
    private val content: Function2<m, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<m, Int, Unit> {

    override fun invoke(composer: m, changedFlags: Int) {
        AppButtons.ButtonContent(text, onClick, rememberFunc, content, composer, aO.a(changed or 1), default)
    }
}
