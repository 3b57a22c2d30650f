/*
 * Holds the arguments of a single MfaInput call so that the call can be repeated later with the
 * composer it is invoked with.
 */
package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.aO
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.b.M
import kotlin.jvm.internal.Lambda

// Restart lambda: recomposes MfaInput with the captured arguments
internal class ParamsLambda(
    private val label: String,
    private val onClick: Function1<String, Unit>,
    private val tag: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val flags: Int,
    private val textStyle: M,
    private val leading: Function2<Composer, Int, Unit>,
    private val trailing: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val _changedMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed in is ignored. The captured changedFlags has its lowest bit set
     * before being passed on, so 6 becomes 7, while _changedMask is forwarded as is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        MfaInput(
            label,
            onClick,
            tag,
            modifier,
            enabled,
            flags,
            textStyle,
            leading,
            trailing,
            composer,
            aO.a(changedFlags or 1),
            _changedMask
        )
    }
}
