/*
 * Draws an empty-state notice card: a warning icon beside a column of two centred text lines, on a
 * rounded secondary-background panel. The caller's modifier is applied first, so its size and
 * placement wrap the card's own semantics, background and padding.
 */
package feature.apps.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
fun EmptyAppsNote(
    modifier: Modifier = Modifier
) {

    // Padding comes after the background, so the rounded tint also covers the 24dp inset. The
    // semantics description repeats the heading text, giving accessibility services one label for
    // the whole row.
    Row(
        modifier = modifier
            .semantics { contentDescription = "Нет приложений под данным Apple ID" }
            .background(AppTheme.colors.bgSecondary, RoundedCornerShape(12.dp))
            .padding(24.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {

        // The icon is fixed at 24dp and loaded by resource path.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource("drawable/warning.svg"),
            contentDescription = "Warning"
        )

        // fillMaxWidth makes the column take the width left after the icon and 24dp gap, so the
        // text is centred in that space rather than across the whole card.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            Text(
                text = "Нет приложений под данным Apple ID",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.paragraphAccent
            )

            // Same colour as the heading; only the typography style separates body text from
            // heading.
            Text(
                text = "Вы не устанавливали приложения ExampleSoft,  установите приложения способом ниже",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.paragraph
            )
        }
    }
}
