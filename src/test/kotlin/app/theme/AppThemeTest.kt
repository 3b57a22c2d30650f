/*
 * Checks that AppTheme switches palettes when its darkTheme state changes. The test captures
 * AppTheme.colors from inside the content and reads isDark before and after the switch.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AppColors

@OptIn(ExperimentalTestApi::class)
class AppThemeTest {
    @Test
    fun darkSettingSwitchesBetweenLightAndDarkPalettes() = runComposeUiTest {
        val dark = mutableStateOf(false)
        lateinit var colors: AppColors
        setContent { AppTheme(darkTheme = dark) { colors = AppTheme.colors } }
        waitForIdle()
        assertFalse(colors.isDark)

        // Changing the state triggers recomposition, and waitForIdle lets it finish before the
        // captured colors are read.
        dark.value = true
        waitForIdle()
        assertTrue(colors.isDark)
    }
}
