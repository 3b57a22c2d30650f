package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.App

@OptIn(ExperimentalTestApi::class)
class AppThemeTest {
    @Test
    fun darkSettingSwitchesBetweenLightAndDarkPalettes() = runComposeUiTest {
        val dark = mutableStateOf(false)
        lateinit var colors: App
        setContent { AppTheme(darkTheme = dark) { colors = AppTheme.colors } }
        waitForIdle()
        assertFalse(colors.isDark)
        assertEquals(Color(0x33, 0x33, 0x33), colors.textPrimary)

        dark.value = true
        waitForIdle()
        assertTrue(colors.isDark)
        assertEquals(Color(0xf8, 0xf9, 0xf9), colors.textPrimary)
    }
}
