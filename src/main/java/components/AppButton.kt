/*
 * Holds two independent helpers. The first is a Compose button styled from AppTheme: its
 * background colour follows its own pressed state, and it shows a spinner instead of its label
 * while loading. The second is a Swing message box that reports a native-library load failure
 * together with the OS, CPU, bitness, Java architecture and app version it is given.
 */
package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JOptionPane
import javax.swing.SwingConstants
import app.theme.AppTheme

@Composable
fun AppButton(
    text:String, onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled:Boolean=true,
    isLoading:Boolean=false,
) {
    // remember keeps the same interaction source across recompositions, so the pressed state
    // collected below is tied to this button's own touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // The pressed state picks the background colour: buttonBackground while pressed, workGreen
    // otherwise. Every elevation is 0 dp, so pressing, hovering or focusing never adds a shadow.
    Button(onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = ButtonDefaults.buttonColors(backgroundColor =
            if (isPressed.value) AppTheme.colors.buttonBackground else AppTheme.colors.workGreen),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp),
        shape = AppTheme.shapes.button
    ) {
        // isLoading only swaps the content for a 24 dp spinner. It leaves enabled and onClick
        // untouched, so a loading button can still be clicked.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp)
            )
        } else {
            Text(text=text,
                modifier = Modifier.padding(vertical = 10.dp),
                fontWeight = FontWeight.Normal)
        }
    }
}

/**
 * Acts only on an UnsatisfiedLinkError whose message is non-null. Any other Throwable, or a null
 * message, returns without showing anything.
 */
fun showLinkErrorDialog(error: Throwable, osName:String, majorCpuArch:String, osBit:String, javaArch:String, version:String) {

        when (error) {
            is UnsatisfiedLinkError -> {
                if (error.message != null) {
                    // A message containing "x64" produces the Russian unsupported-OS text. Only
                    // the digits of osBit are kept, so "64-bit" becomes "64". Any other message
                    // gets the generic error word.
                    val errorMessage = if (error.message!!.contains("x64")) {

                        val osBits = osBit.filter { it.isDigit() }
                        "ОС $osName-$majorCpuArch ($osBits-bit) не поддерживается.\n"
                    } else {

                        "Ошибка"
                    }

                    // The frame is never shown. It only serves as the parent that
                    // showMessageDialog positions against, and a null location centres it on the
                    // screen.
                    val dialog = JFrame().apply {
                        setSize(300, 300)
                        setLocationRelativeTo(null) // центр экрана
                    }

                    // The label text is wrapped in HTML so the line break and centring apply, with
                    // javaArch on the second line.
                    val label = JLabel("<html><center>$errorMessage<br> ( $javaArch )</center><html>").apply {
                        horizontalAlignment = SwingConstants.CENTER // Центрирование текста
                    }

                    // showMessageDialog is modal, so the caller blocks until the user closes it.
                    // The version appears in the title.
                    JOptionPane.showMessageDialog(
                        dialog,
                        label,
                        "Ошибка (v.${version})",
                        JOptionPane.ERROR_MESSAGE
                    )
                }
            }
        }
    }
