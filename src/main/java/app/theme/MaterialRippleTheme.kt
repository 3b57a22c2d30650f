package app.theme

import androidx.compose.material.a.h_2
import androidx.compose.material.a.t
import androidx.compose.material.a.u
import androidx.compose.material.af
import androidx.compose.runtime.Composable

internal object MaterialRippleTheme : t {
    @Composable
    override fun a(): Long {
        // Derives the ripple from the current content color and theme lightness, so it follows
        // whatever the enclosing theme provides.
        return u.a(
            contentColor = af.a().current,
            lightTheme = Theme.colors.isLight
        )
    }

    @Composable
    override fun b(): h_2 {
        return u.b(
            contentColor = af.a().current,
            lightTheme = Theme.colors.isLight
        )
    }
}
