package app.theme

import androidx.compose.animation.b
import androidx.compose.ui.text.aQ
import androidx.compose.ui.text.font.x

// Only some of the styles passed in are kept as properties.
class Typography(
    val headline1: aQ = aQ(
        fontSize = 28.b,
        fontWeight = x.c(),
        letterSpacing = 0.b,
        lineHeight = 32.b
    ),
    val headline2: aQ = aQ(
        fontSize = 24.b,
        fontWeight = x.c(),
        letterSpacing = 0.b,
        lineHeight = 28.b
    ),
    val headline3: aQ = aQ(
        fontSize = 20.b,
        fontWeight = x.c(),
        letterSpacing = 0.b,
        lineHeight = 24.b
    ),
    val headline4: aQ = aQ(
        fontSize = 17.b,
        fontWeight = x.c(),
        letterSpacing = 0.b,
        lineHeight = 24.b
    ),
    headline5: aQ = aQ(
        fontSize = 30.b,
        fontWeight = x.d(),
        letterSpacing = 0.36.b,
    ),
    val headline6: aQ = aQ(
        fontSize = 20.b,
        fontWeight = x.d(),
        letterSpacing = 0.38.b,
    ),
    h7: aQ = aQ(
        fontSize = 17.b,
        fontWeight = x.d(),
        letterSpacing = (-0.41).b,
    ),
    h8: aQ = aQ(
        fontSize = 17.b,
        fontWeight = x.d(),
        letterSpacing = (-0.41).b,
    ),
    val subtitle1: aQ = aQ(
        fontSize = 17.b,
        fontWeight = x.b(),
        letterSpacing = (-0.41).b,
    ),
    val subtitle2: aQ = aQ(
        fontSize = 17.b,
        fontWeight = x.c(),
        letterSpacing = (-0.41).b,
    ),
    val body1: aQ = aQ(
        fontSize = 15.b,
        fontWeight = x.b(),
        letterSpacing = (-0.24).b,
        lineHeight = 24.b
    ),
    body2: aQ = aQ(
        fontSize = 15.b,
        fontWeight = x.c(),
        letterSpacing = 0.b,
        lineHeight = 24.b
    ),
    val button: aQ = aQ(
        fontSize = 13.b,
        fontWeight = x.b(),
        letterSpacing = 0.b,
        lineHeight = 20.b
    ),
    val caption: aQ = aQ(
        fontSize = 11.b,
        fontWeight = x.b(),
        letterSpacing = 0.b,
        lineHeight = 16.b
    ),
    val caption2: aQ = aQ(
        fontSize = 17.b,
        fontWeight = x.b(),
        lineHeight = 24.b
    ),
    val caption3: aQ = aQ(
        fontSize = 15.b,
        fontWeight = x.b(),
        lineHeight = 20.b
    ),
    overline: aQ = aQ(
        fontSize = 13.b,
        fontWeight = x.b(),
        letterSpacing = (-0.08).b,
    ),
    overline2: aQ = aQ(
        fontSize = 13.b,
        fontWeight = x.d(),
        letterSpacing = (-0.08).b,
    )
)
