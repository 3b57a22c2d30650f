/*
 * Draws a fixed-width dialog card with a title, an instruction line and a QR code rendered from
 * the given string, plus a close button pinned to the top-right corner. The caller builds it with
 * a modifier, the encoded string and a close callback, then calls it as a composable. Pressing the
 * close button only invokes that callback, so hiding the dialog is up to the caller.
 */
package navigation.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.CloseButton
import io.github.alexzhirkevich.qrose.rememberQrCodePainter
import app.theme.AppTheme

/**
 * Содержимое модального окна с QR-кодом
 */
internal class QrModalContent(
    private val modifier: Modifier,
    private val content: String,
    private val onClose: () -> Unit
) {
    /**
     * Called like a function during composition; each call rebuilds the tree from the constructor
     * values, which stay fixed for the lifetime of an instance.
     */
    @Composable
    operator fun invoke() {
        // The root box applies the dialog semantics without merging descendants, so the QR image
        // and the close button keep their own semantics nodes; its 600.dp width leaves 552.dp
        // inside the column's 24.dp padding, which is enough for the 550.dp QR area below.
        Box(
            modifier = modifier
                .semantics(mergeDescendants = false, properties = QrDialogSemantics)
                .wrapContentWidth()
                .width(600.dp)
                .background(
                    color = AppTheme.colors.dialogBackground,
                    shape = RoundedCornerShape(24.dp)
                )
        ) {
            // Stacks the title, the subtitle and the QR area with 16.dp gaps between them, centred
            // horizontally.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.dialogBackground,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(24.dp)
            ) {

                // Заголовок
                Text(
                    text = "QR-код для скачивания",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                )

                // Подзаголовок
                Text(
                    text = "Наведите камеру телефона на QR-код\u00A0и\u00A0скачайте приложение из App Store",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                )

                // QR-код
                Box(
                    modifier = Modifier
                        .size(550.dp)
                        .background(
                            color = AppTheme.colors.qrBackground,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Nested sizes: the 550.dp area minus 24.dp padding on each side leaves
                    // 502.dp, and this 390.dp white square is centred in that space as a light
                    // backing behind the code.
                    Box(
                        modifier = Modifier
                            .size(390.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(24.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The painter is remembered across recompositions for this content string,
                        // so the QR matrix is not rebuilt on every recomposition.
                        val painter = rememberQrCodePainter(content)

                        // The 24.dp padding inside the 340.dp size leaves 292.dp for the drawn
                        // code, which keeps a white margin between the code and the edge of the
                        // square.
                        Image(
                            painter = painter,
                            contentDescription = "Qr code",
                            modifier = Modifier
                                .size(340.dp)
                                .padding(24.dp)
                        )
                    }
                }
            }

            // Кнопка закрытия
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 24.dp)
            ) {
                // Declared after the column in the same box, so it is drawn over the content at
                // the top-right corner; its click goes straight to onClose.
                CloseButton(
                    onClick = onClose
                )
            }
        }
    }
}
