/*
 * Defines the app's text styles: a Typography holder whose constructor defaults set size, weight,
 * spacing and line height, getter aliases that map screen-facing names onto those styles, two
 * standalone span styles for inline runs, and a composition local that supplies a default
 * Typography.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Only some of the styles passed in are kept as properties.
class Typography(
    val headline1: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 32.sp
    ),
    val headline2: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 28.sp
    ),
    val headline3: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val headline4: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    headline5: TextStyle = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.36.sp,
    ),
    val headline6: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.38.sp,
    ),
    h7: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.41).sp,
    ),
    h8: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.41).sp,
    ),
    val subtitle1: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.41).sp,
    ),
    val subtitle2: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.41).sp,
    ),
    val body1: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.24).sp,
        lineHeight = 24.sp
    ),
    val body2: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val button: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val caption2: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    val caption3: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp
    ),
    overline: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.08).sp,
    ),
    val overline2: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.08).sp,
    )
) {
    // The names the screens read these styles by.
    val heading get() = headline1
    // Every alias is a getter that re-reads its backing property, so a custom headline3 passed to
    // the constructor also changes headlineLarge.
    val headlineLarge get() = headline3
    val title get() = headline4
    // title, titles and titleMedium all resolve to headline4 and render identically: 17 sp
    // SemiBold with a 24 sp line height.
    val titles get() = headline4
    val titleMedium get() = headline4
    val subTitle get() = subtitle1
    val bodyLarge get() = subtitle1
    val itemTitle get() = subtitle2
    // body, bodyRegular, paragraph and errorText share body1 (15 sp Normal, -0.24 sp spacing, 24
    // sp line height); no color is set here for errorText.
    val body get() = body1
    val bodyRegular get() = body1
    val paragraph get() = body1
    val errorText get() = body1
    val paragraphAccent get() = body2
    val bodyMedium get() = caption3
    val itemSubtitle get() = caption3
    val buttonsText get() = button
    val label get() = button
    // footnoteB12 resolves to overline2: 13 sp Bold with -0.08 sp letter spacing.
    val footnoteB12 get() = overline2
}

/**
 * SpanStyle has no line height, so this copies only body1's size, weight and spacing, for styling
 * spans of text.
 */
val smallTextStyle = SpanStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, letterSpacing = (-0.24).sp)

/**
 * Same size, weight and spacing as button (13 sp), not the 11 sp caption style.
 */
val captionStyle = SpanStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp)

/**
 * Static local: without a provider, readers get a default Typography; a new provided value
 * recomposes the whole subtree under the provider, not just readers.
 */
internal val LocalTypography = staticCompositionLocalOf { Typography() }
