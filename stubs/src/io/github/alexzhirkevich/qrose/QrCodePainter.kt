// Stand-in for QRose's rememberQrCodePainter (io.github.alexzhirkevich:qrose is not served for this Compose): the QR
// code of `data` as encoded by com.google.zxing:core, drawn as black modules with no quiet zone of its own.
package io.github.alexzhirkevich.qrose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

@Composable
fun rememberQrCodePainter(data: String): Painter = remember(data) {
    QrCodePainter(
        QRCodeWriter().encode(
            data, BarcodeFormat.QR_CODE, 0, 0,
            mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.CHARACTER_SET to "UTF-8"),
        )
    )
}

private class QrCodePainter(private val matrix: BitMatrix) : Painter() {

    override val intrinsicSize = Size(matrix.width.toFloat(), matrix.height.toFloat())

    override fun DrawScope.onDraw() {
        // One path for all dark modules, so neighbouring modules join without seams.
        val module = minOf(size.width / matrix.width, size.height / matrix.height)
        val path = Path()
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) path.addRect(Rect(x * module, y * module, (x + 1) * module, (y + 1) * module))
        }
        drawPath(path, Color.Black)
    }
}
