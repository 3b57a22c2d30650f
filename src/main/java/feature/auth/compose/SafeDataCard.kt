/*
 * Shows a flat, themed card with a 24 dp info icon beside a text message, and gives the card an
 * accessibility description. Any modifier the caller passes is extended with that description
 * inside the function, so the card carries it even when the default modifier is replaced.
 */
package feature.auth.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun SafeDataCard(
    modifier: Modifier = Modifier.semantics {
        // This default only applies when the caller passes no modifier. The Card below sets the
        // same escaped text again, so the value read by accessibility services does not change.
        contentDescription = "\u041c\u044b \u043d\u0438\u043a\u0443\u0434\u0430 \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u0435\u043c \u0438 \u043d\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u043c \u0432\u0430\u0448 \u043f\u0430\u0440\u043e\u043b\u044c. \u0412\u0441\u0435 \u043e\u0441\u0442\u0430\u0435\u0442\u0441\u044f \u043d\u0430 \u0432\u0430\u0448\u0435\u043c \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435"
    },
) {
    // Zero elevation keeps the card flat.
    Card(
        modifier = modifier.semantics {
            contentDescription = "\u041c\u044b \u043d\u0438\u043a\u0443\u0434\u0430 \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u0435\u043c \u0438 \u043d\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u043c \u0432\u0430\u0448 \u043f\u0430\u0440\u043e\u043b\u044c. \u0412\u0441\u0435 \u043e\u0441\u0442\u0430\u0435\u0442\u0441\u044f \u043d\u0430 \u0432\u0430\u0448\u0435\u043c \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435"
        },
        shape = AppTheme.shapes.card,
        backgroundColor = AppTheme.colors.cardBackground,
        elevation = 0.dp,
    ) {
        // With 16 dp padding and a 12 dp gap, the text starts 16 + 24 + 12 = 52 dp from the card's
        // left edge.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(
                painter = painterResource("drawable/info_circle.svg"),
                contentDescription = "icon",
                modifier = Modifier.size(24.dp),
            )
            // Only the text is centered vertically. If it wraps taller than 24 dp, the icon stays
            // at the top, because Row aligns children to the top by default.
            Text(
                text = "\u041c\u044b \u043d\u0438\u043a\u0443\u0434\u0430 \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u0435\u043c \u0438 \u043d\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u043c \u0432\u0430\u0448 \u043f\u0430\u0440\u043e\u043b\u044c. \u0412\u0441\u0435 \u043e\u0441\u0442\u0430\u0435\u0442\u0441\u044f \u043d\u0430 \u0432\u0430\u0448\u0435\u043c \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppTheme.colors.cardText,
                style = AppTheme.typography.body,
            )
        }
    }
}
