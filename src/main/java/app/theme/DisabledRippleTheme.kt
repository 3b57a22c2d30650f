package app.theme

import androidx.compose.material.a.h_2
import androidx.compose.material.a.t
import androidx.compose.runtime.Composable
import androidx.compose.ui.f.n

/**
 * Both ripple values come back empty, so pressed items show no ripple.
 */
object DisabledRippleTheme : t {
    @Composable
    override fun a(): Long = n.g()

    @Composable
    override fun b(): h_2 = h_2(0f, 0f, 0f, 0f)
}
