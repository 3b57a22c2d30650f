/*
 * Lays out a horizontal strip of three numbered instruction cards, all colored from AppTheme.
 * InstallSteps fixes the step numbers and texts and passes each to Step, which stacks a rounded
 * card and a square accent badge inside a fixed-height Box. Digit draws that badge with its number
 * centered. The weights in the Row give the three cards equal widths.
 */
package feature.apps.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun InstallSteps(modifier: Modifier = Modifier) {
    Row(
        modifier
            .semantics {
                // A single description labels the whole row for accessibility services, rather
                // than each card on its own.
                contentDescription = "Install steps"
            }
            .background(AppTheme.colors.background),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ){
        Step(
            1,
            "Установите и запустите нужные вам приложения"
        )
        Step(
            2,
            "Если потребуется, введите на устройстве Apple ID"
        )
        Step(
            3,
            "Если вы входили в Appora по Apple ID близкого человека, " +
                    "не забудьте выйти"
        )
    }
}

/**
 * Declared on RowScope so weight(1f) is available; each step gets an equal share of the row width
 * left after the two 16dp gaps.
 */
@Composable
private fun RowScope.Step(index: Int, text:String, modifier: Modifier = Modifier) {
    // The outer Box is 172dp tall and the card is 144dp, so the card starts 28dp down. The 56dp
    // badge covers that strip and the card's top 28dp, and the card's 48dp top padding puts the
    // text 20dp below the badge.
    Box (
        modifier = modifier
            .height(172.dp)
            .weight(1f)
    ){
        // The card sits at the bottom; the digit badge overlaps its top edge,
        // so the card's top padding leaves room for it.
        Box(
            modifier = Modifier
                .height(144.dp)
                .background(AppTheme.colors.cardBackground, RoundedCornerShape(24.dp))
                .padding(start = 24.dp, top = 48.dp, end = 24.dp, bottom = 24.dp)
                .align(Alignment.BottomCenter)
        ){
            // Long text is cut to three lines with an ellipsis so it stays inside the fixed card
            // height.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.TopCenter),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
        // Placed after the card, so it is drawn on top of the card's upper edge.
        Digit(index.toString(), Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Declared on BoxScope, so it can only be called inside a Box. The 56dp square centers the number
 * in both directions.
 */
@Composable
private fun BoxScope.Digit(text:String, modifier: Modifier = Modifier){
    Box(
        modifier
            .size(56.dp)
            .background(AppTheme.colors.accent, RoundedCornerShape(16.dp))
    ){
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center),
            color = AppTheme.colors.textOnAccent,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
    }
}
