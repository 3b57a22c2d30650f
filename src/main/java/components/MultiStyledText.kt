/*
 * Renders a string that may hold one link marked by start and end tags. It cuts the text into the
 * part before, the link content and the part after, and shows them as clickable text whose link
 * carries a string annotation. Taps on the link pass that annotation to onLinkClick, and text
 * without both tags is shown plain.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
@Suppress("LongMethod", "LongParameterList")
fun AppMultiStyledText(
    text: String,
    modifier: Modifier = Modifier,
    linkStartTag: String = "{{",
    linkEndTag: String = "}}",
    annotationTag: String = "url",
    style: SpanStyle = SpanStyle(),
    linkStyle: SpanStyle = SpanStyle(),
    onLinkClick: (AnnotatedString.Range<String>) -> Unit = {},
) {
    // Each remember is keyed by the text and tags, so a different text is cut anew.
    val linkStartIndex = remember(text, linkStartTag, linkEndTag) { text.indexOf(linkStartTag) }
    // Points just past the first end tag so the remainder can be cut from there; -1 is kept when
    // the tag is absent.
    val linkEndIndex = remember(text, linkStartTag, linkEndTag) { text.indexOf(linkEndTag).let { if (it >= 0) it + linkEndTag.length else it } }

    if (linkStartIndex >= 0 && linkEndIndex >= 0) {
        val linkContent = remember(text, linkStartTag, linkEndTag) { text.substringAfter(linkStartTag).substringBefore(linkEndTag) }
        val beforeLink = remember(text, linkStartTag, linkEndTag) { text.take(linkStartIndex) }
        // For "Read {{terms}} now" (length 18), the start index is 5 and the end tag sits at 12,
        // so linkEndIndex is 14, giving "Read ", "terms" and takeLast(4) " now".
        val afterLink = remember(text, linkStartTag, linkEndTag) { text.takeLast(text.length - linkEndIndex) }

        val annotatedString = buildAnnotatedString {
            withStyle(style = style) { append(beforeLink) }
            withStyle(style = linkStyle) {
                // The annotation is closed together with the link style
                pushStringAnnotation(tag = annotationTag, annotation = linkContent)
                append(linkContent)
            }
            withStyle(style = style) { append(afterLink) }
        }

        Box(modifier = modifier) {
            // A tap is forwarded only when its offset lies inside the annotated link content; taps
            // elsewhere find no annotation and do nothing.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.testTag(annotationTag),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(annotationTag, offset, offset).firstOrNull()?.let { onLinkClick(it) }
                },
            )
        }
    } else {
        // Without both tags there is nothing to click, so plain Text is used and no test tag is
        // set.
        Box(modifier = modifier) {
            Text(
                text = buildAnnotatedString { withStyle(style = style) { append(text) } },
            )
        }
    }
}
