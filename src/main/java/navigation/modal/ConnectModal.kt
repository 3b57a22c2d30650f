/*
 * Shows a modal dialog with a header image chosen by the system theme and a close button over the
 * image's top-end corner. Below the image, a text column holds a title, an instruction and a
 * confirm button. A dismiss request, the close button and the confirm button all call onClose. The
 * dialog stays on screen until the caller stops composing it; the composable keeps no state.
 */
package navigation.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppTheme
import components.AppButton
import components.CloseButton

/**
 * "How to connect" dialog: the help image with a close button, the instructions and a button.
 * Both the close button and the button call [onClose].
 */
@Composable
fun ConnectModal(modifier: Modifier = Modifier, onClose: () -> Unit) {
    // The image path depends on the system dark setting at composition, and painterResource loads
    // it from resources, so both files must exist under drawable.
    val imageName = if (isSystemInDarkTheme()) "drawable/phone_connect_dark.png" else "drawable/phone_connect.png"
    // A click outside the dialog or the back action raises onDismissRequest, which also goes to
    // onClose.
    Dialog(onDismissRequest = onClose) {
        // The caller's modifier comes first in the chain and so wraps the rest. Next, the content
        // description lets tests find the dialog, and the panel is fixed at 650dp wide with a 24dp
        // rounded background.
        Column(
            modifier = modifier
                .semantics { contentDescription = "How to connect dialog" }
                .width(650.dp)
                .background(AppTheme.colors.background, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header box with the help image
            Box(Modifier.fillMaxWidth().background(AppTheme.colors.background, RoundedCornerShape(24.dp))) {
                // Only the top corners are rounded, to match the panel's 24dp top. The bottom stays
                // square where the image meets the text column.
                Image(
                    painterResource(imageName),
                    "Connect help image",
                    Modifier.clip(RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp))
                )
                // Close button in the top end corner
                Box(Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 24.dp)) {
                    // CloseButton is drawn after the Image in the same Box, so it sits on top of
                    // the picture.
                    CloseButton(onClose)
                }
            }
            // Instructions column; children are spaced 16dp apart, and the spacer before the
            // button adds to that gap.
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title, centered in the title style; the text is a Unicode-escaped literal.
                Text(
                    "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0435 iPhone \u0438\u043b\u0438 iPad \u043f\u043e \u043a\u0430\u0431\u0435\u043b\u044e",
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title,
                )
                // The instruction, centered in the body style under the title.
                Text(
                    "\u0412\u043e\u0439\u0434\u0438\u0442\u0435 \u043f\u043e \u043b\u043e\u0433\u0438\u043d\u0443 \u0438 \u043f\u0430\u0440\u043e\u043b\u044e \u043e\u0442 Apple ID, \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 iPhone \u0438\u043b\u0438 iPad \u00ab\u0414\u043e\u0432\u0435\u0440\u044f\u0442\u044c\u00bb\u00A0\u0438\u00A0\u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u043f\u043e\u044f\u0432\u0438\u0432\u0448\u0438\u0439\u0441\u044f \u043a\u043e\u0434 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438 \u0432 T\u2011Mazing \u043d\u0430 \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435",
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
                // With spacedBy(16.dp) around it, the 16dp spacer puts the button 16 + 16 + 16 =
                // 48dp below the instruction text.
                Spacer(Modifier.height(16.dp))
                // enabled is fixed to true, so the button always responds and closes the dialog
                // through onClose.
                AppButton("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", onClick = onClose, enabled = true)
            }
        }
    }
}
