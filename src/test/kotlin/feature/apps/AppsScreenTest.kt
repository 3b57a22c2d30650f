/*
 * Renders AppsScreen in a Compose UI test from DefaultAppsMapper.buildResult(state.value), with
 * the state kept in a mutableStateOf. Each assignment to state.value recomposes the screen, so the
 * steps run in order on one composition. The callbacks record into installs and retries, which
 * shows which app ids each button hands out. The fixture group holds four catalog apps, one per
 * status: installed, not installed, failed with a message, and in progress. The closing loop puts
 * every catalog group on screen.
 */
package feature.apps

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.theme.AppTheme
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
import feature.apps.install.model.AppInstalled
import feature.apps.install.model.AppNotInstalled
import feature.apps.install.model.ExceptionFailure
import feature.apps.install.model.MessageFailure
import feature.apps.install.model.ProgressState
import feature.apps.mapping.DefaultAppsMapper
import feature.apps.ui2.AppsScreen
import feature.config.model.TMazingConfig
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import org.junit.Assert.assertEquals
import org.junit.Test

/** The apps screen for the states the store reaches: its rows, buttons, error panel and notes. */
@OptIn(ExperimentalTestApi::class)
class AppsScreenTest {
    /**
     * The store metadata takes the app's storeName and the given version. The third argument is
     * the row's button state.
     */
    private fun variant(app: TinkoffApp, version: String, status: AppButtonState) = AppInStore(
        SuccessResult(null, "1", "d", "a", StoreItem("u", "m", emptyList(), Metadata(app.storeName, version, "b", 1, listOf(1)), emptyMap())),
        app, status,
    )

    // The rows' apps come from the built-in catalog, so their pictures are painted.
    private val catalog = TMazingConfig.DEFAULT.groups
    /**
     * The fixture reads indices 0 to 3, so the first catalog group must offer at least four apps.
     */
    private val apps = catalog[0].supportedApps
    private val device = Device("udid", "Phone", DeviceFamily.iPhone, "iPhone OS", "iPhone14,2", "17.1", true)
    /**
     * The group's latest "4.12.0" matches only apps[0]'s version, which is why a single
     * current-version mark is expected further down.
     */
    private val group = AppGroup("1", "Н-Финанс", "4.12.0", 1, "", null, null, "", "", "", persistentListOf(
        variant(apps[0], "4.12.0", AppInstalled), variant(apps[1], "4.7.0", AppNotInstalled),
        variant(apps[2], "2.0.0", MessageFailure("Освободите место")), variant(apps[3], "1.0.0", ProgressState(40)),
    ))

    @Test
    fun rowsButtonsAndNotesFollowTheState() = runComposeUiTest {
        val state = mutableStateOf(State(devices = listOf(device), selectedDevice = device, appGroups = listOf(group)))
        val installs = mutableListOf<String>()
        val retries = mutableListOf<List<String>>()
        setContent {
            AppTheme(darkTheme = mutableStateOf(false)) {
                // Argument order matters: the first lambda receives installs, the second repeats,
                // and the third receives the apps whose look-up failed. orEmpty turns a null list
                // into no ids.
                AppsScreen(DefaultAppsMapper.buildResult(state.value), { installs += it }, { installs += "repeat $it" },
                    { retries += it.orEmpty().map { app -> app.ownApp.appId } }, {}, {}, {}, {})
            }
        }
        onNodeWithText("Версия 4.12.0").assertExists()
        onAllNodesWithText("Aктуальная версия").assertCountEquals(1)
        // Each status has its own text: installed, in progress, and a failure heading followed by
        // the MessageFailure's own message.
        onNodeWithText("Установлено").assertExists()
        onNodeWithText("Установка").assertExists()
        onNodeWithText("Не получилось установить").assertExists()
        onNodeWithText("Освободите место").assertExists()
        // Only the AppNotInstalled row offers this button, so the lookup finds exactly one node.
        // With more than one it would throw.
        onNodeWithText("Установить").performClick()
        // The retry on the failed row goes through the first callback, not the second. So installs
        // ends with apps[2]'s plain id, and no "repeat" entry appears.
        onNodeWithText("Повторить").performClick()
        assertEquals(listOf(apps[1].appId, apps[2].appId), installs)

        // Without a device the rows offer the App Store instead.
        state.value = state.value.copy(devices = emptyList(), selectedDevice = null)
        // Every row, whatever its status, now offers the store link: 4 rows give 4 buttons.
        onAllNodesWithText("Установить из App Store").assertCountEquals(4)

        // Failed look-ups: the connection note, whose button retries them.
        state.value = State(appsInStoreLoadedWithErrors = listOf(group.appsInStore[1].copy(store = null, status = ExceptionFailure(Exception()))))
        onNodeWithText("Слабое интернет-соединение").assertExists()
        onNodeWithText("Повторить").performClick()
        // The failed entry has no store result, yet its id is still read from ownApp and passed to
        // the third callback.
        assertEquals(listOf(listOf(apps[1].appId)), retries)

        // A device is present but the group is empty, so the no-apps note shows instead of rows.
        state.value = State(devices = listOf(device), appGroups = listOf(group.copy(appsInStore = persistentListOf())))
        onNodeWithText("Нет приложений под данным Apple ID").assertExists()

        // Each catalog group with its banner, QR card and every app: a missing picture fails here.
        catalog.forEach { g ->
            state.value = State(devices = listOf(device), appGroups = listOf(AppGroup(g.id, g.title, "9.0", 1, "https://downloads.example",
                g.latestVersionBannerIcon, g.latestVersionQrIcon, "QR", "1.0", "https://downloads.example/qr",
                g.supportedApps.map { variant(it, "1.0", AppNotInstalled) }.toPersistentList())))
            // Every app gets the not-installed status, so the install buttons equal the group's
            // app count.
            onAllNodesWithText("Установить").assertCountEquals(g.supportedApps.size)
        }
    }
}
