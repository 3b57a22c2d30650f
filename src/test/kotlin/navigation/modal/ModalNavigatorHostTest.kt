package navigation.modal

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.theme.AppTheme
import androidx.compose.runtime.mutableStateOf
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ModalNavigatorHostTest {
    @Test
    fun connectRequestShowsTheHelpDialogAndItsButtonClosesIt() = runComposeUiTest {
        lateinit var state: ModalState
        setContent { AppTheme(darkTheme = mutableStateOf(false)) { ModalNavigatorHost { state = this } } }
        onNodeWithContentDescription("How to connect dialog").assertDoesNotExist()

        runOnIdle { state.setRequests(Connect) }
        onNodeWithContentDescription("How to connect dialog").assertExists()

        onNodeWithText("Понятно").performClick()
        onNodeWithContentDescription("How to connect dialog").assertDoesNotExist()
    }
}
