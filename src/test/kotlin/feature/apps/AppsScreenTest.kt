package feature.apps

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.theme.AppTheme
import common.resource.LocalResource
import core.apple.DeviceFamily
import core.appgroups.TinkoffApp
import feature.apps.data.store.Metadata
import feature.apps.data.store.StoreItem
import feature.apps.data.store.SuccessResult
import feature.apps.install.Device
import feature.apps.install.State
import feature.apps.install.model.AppButtonState
import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore
import feature.apps.install.model.AppStatusNone
import feature.apps.install.model.AppStatusUnknown
import feature.apps.install.model.ExceptionFailure
import feature.apps.install.model.MessageFailure
import feature.apps.install.model.ProgressState
import feature.apps.mapping.DefaultAppsMapper
import feature.apps.ui2.AppsScreen
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The apps screen for the states the store reaches: its rows, buttons, error panel and notes. */
@OptIn(ExperimentalTestApi::class)
class AppsScreenTest {
    private fun variant(id: String, order: Int, version: String, status: AppButtonState) = AppInStore(
        SuccessResult(null, "1", "d", "a", StoreItem("u", "m", emptyList(), Metadata("App $id", version, "b", 1, listOf(1)), emptyMap())),
        TinkoffApp(id, "App $id", "ru.test.$id", LocalResource("drawable/icon.png"), "1", order, "", ""), status,
    )

    private val device = Device("udid", "Phone", DeviceFamily.iPhone, "iPhone OS", "iPhone14,2", "17.1", true)
    private val group = AppGroup("1", "Н-Финанс", "4.12.0", 1, "", null, null, "", "", "", persistentListOf(
        variant("a", 1, "4.12.0", AppStatusNone), variant("b", 2, "4.7.0", AppStatusUnknown),
        variant("c", 3, "2.0.0", MessageFailure("Освободите место")), variant("d", 4, "1.0.0", ProgressState(40)),
    ))

    @Test
    fun rowsButtonsAndNotesFollowTheState() = runComposeUiTest {
        val state = mutableStateOf(State(devices = listOf(device), selectedDevice = device, appGroups = listOf(group)))
        val installs = mutableListOf<String>()
        val retries = mutableListOf<List<String>>()
        setContent {
            AppTheme(darkTheme = mutableStateOf(false)) {
                AppsScreen(DefaultAppsMapper.buildResult(state.value), { installs += it }, { installs += "repeat $it" },
                    { retries += it.orEmpty().map { app -> app.acme.appId } }, {}, {}, {}, {})
            }
        }
        onNodeWithText("Версия 4.12.0").assertExists()
        onAllNodesWithText("Aктуальная версия").assertCountEquals(1)
        onNodeWithText("Установлено").assertExists()
        onNodeWithText("Установка").assertExists()
        onNodeWithText("Не получилось установить").assertExists()
        onNodeWithText("Освободите место").assertExists()
        onNodeWithText("Установить").performClick()
        onNodeWithText("Повторить").performClick()
        assertEquals(listOf("b", "c"), installs)

        // Without a device the rows offer the App Store instead.
        state.value = state.value.copy(devices = emptyList(), selectedDevice = null)
        onAllNodesWithText("Установить из App Store").assertCountEquals(4)

        // Failed look-ups: the connection note, whose button retries them.
        state.value = State(appsInStoreLoadedWithErrors = listOf(group.appsInStore[1].copy(store = null, status = ExceptionFailure(Exception()))))
        onNodeWithText("Слабое интернет-соединение").assertExists()
        onNodeWithText("Повторить").performClick()
        assertEquals(listOf(listOf("b")), retries)

        state.value = State(devices = listOf(device), appGroups = listOf(group.copy(appsInStore = persistentListOf())))
        onNodeWithText("Нет приложений под данным Apple ID").assertExists()
    }
}
