/*
 * Starts the desktop application. main sets up crash reporting, the global exception handler, Koin
 * dependency injection and logging, then registers a shutdown hook, starts background event
 * sending and runs the Compose window. The startup code and the shutdown tasks both pull shared
 * coroutine scopes and services from the global Koin context, so Koin must be started before
 * either runs. An uncaught error shows a dialog and then exits the process, which triggers the
 * same shutdown hook.
 */
@file:JvmName("MainKt")

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import common.device.flow.LogoutUseCase
import components.showLinkErrorDialog
import core.modules.Qualifiers
import core.di.storeFactoryModule
import core.di.commonModule
import core.di.coreModule
import core.di.coroutinesModule
import core.di.networkModule
import core.di.featureModule
import core.di.jsonModule
import core.di.downloadModule
import feature.apps.di.appsModule
import feature.auth.di.authModule
import feature.config.di.configModule
import feature.di.deviceInfoModule
import feature.nav.di.mfaModule
import feature.statist.EventSender
import feature.statist.StatistProvider
import feature.statist.di.statistModule
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import io.sentry.kotlin.multiplatform.Sentry
import java.awt.Dimension
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent.inject
import app.system.OsType
import app.system.SystemInfo

/**
 * Shows any uncaught throwable in a dialog with the OS name, CPU architecture and JVM bitness,
 * using the same version string as the Sentry release.
 */
private fun handleUncaughtException(thread: Thread, throwable: Throwable) {
  showLinkErrorDialog(
    error = throwable,
    osName = SystemInfo.osName,
    majorCpuArch = SystemInfo.osArch,
    osBit = System.getProperty("sun.arch.data.model").orEmpty(),
    javaArch = System.getProperty("os.arch"),
    version = "2.0.5",
  )
  // Exits with status 0 even after a failure, and exiting still runs the registered shutdown hook.
  exitProcess(0)
}

/**
 * Runs on the shutdown hook thread: it finishes logout and the pending event sending, then cancels
 * the three shared coroutine scopes.
 */
private fun runShutdownTasks() {
  val statistProvider by inject<StatistProvider>(StatistProvider::class.java)
  statistProvider.provideNetwork().tmazingCloseTap()
  // This scope is fetched before the blocking section and cancelled last, so it stays alive while
  // the final events are sent.
  val scopeAnalytics = GlobalContext.get().get<CoroutineScope>(Qualifiers.Analytics)
  // runBlocking waits for the logout and the last send, so both end before the scopes are
  // cancelled just below.
  runBlocking {
    val logoutUseCase by inject<LogoutUseCase>(LogoutUseCase::class.java)
    // Launched as a child of runBlocking, so logout can proceed alongside the send below and is
    // still awaited before runBlocking returns.
    launch {
      logoutUseCase.logout()
    }
    val eventSender by inject<EventSender>(EventSender::class.java)
    eventSender.sendWithTimeout()
  }
  // Cancelling happens only after runBlocking returns, which stops whatever the ViewModel and
  // Default scopes are still running.
  val scopeViewModel = GlobalContext.get().get<CoroutineScope>(Qualifiers.ViewModel)
  scopeViewModel.cancel()
  val scopeDefault = GlobalContext.get().get<CoroutineScope>(Qualifiers.Default)
  scopeDefault.cancel()
  scopeAnalytics.cancel()
}

/** The Koin modules that main() loads. */
val appModules = listOf(
  coreModule,
  statistModule,
  authModule,
  mfaModule,
  appsModule,
  deviceInfoModule,
  commonModule,
  featureModule,
  networkModule,
  downloadModule,
  jsonModule,
  coroutinesModule,
  configModule,
  storeFactoryModule,
)

fun main() {
  // Sentry is set up before any other startup step runs, and its release matches the version shown
  // in the error dialog.
  Sentry.init { options ->
    options.dsn = "https://PUBLIC_KEY@sentry.example/PROJECT_ID"
    options.release = "2.0.5"
  }
  Sentry.configureScope { scope ->
    scope.setTag("deviceId", SystemInfo.deviceId)
    scope.setTag("os", SystemInfo.osName)
  }
  // Installed before Koin starts, so an exception thrown during module setup on the main thread
  // also reaches the error dialog.
  Thread.setDefaultUncaughtExceptionHandler(::handleUncaughtException)
  startKoin {
    modules(appModules)
  }
  Napier.base(DebugAntilog("T-Mazing"))
  // Registered only after startKoin, because runShutdownTasks resolves everything it needs from
  // the global Koin context.
  Runtime.getRuntime().addShutdownHook(
    Thread(::runShutdownTasks),
  )
  // The retrying send runs in the analytics scope until the shutdown hook cancels that scope.
  val scopeAnalytics = GlobalContext.get().get<CoroutineScope>(Qualifiers.Analytics)
  val eventSender = GlobalContext.get().get<EventSender>()
  scopeAnalytics.launch {
    eventSender.sendWithRetry()
  }
  // application blocks until exitApplication is called, which the window's close request does.
  application {
    Window(
      onCloseRequest = ::exitApplication,
      // Centered 1440 x 1024 window
      state = rememberWindowState(position = WindowPosition(Alignment.Center), size = DpSize(1440.dp, 1024.dp)),
      title = "T-Mazing",
      icon = painterResource("drawable/icon.png"),
    ) {
      setMinimumWindowSize()
      applyMacWindowStyle()
      App()
    }
  }
}

/**
 * The floor is set in AWT pixels on the underlying frame, unlike the dp size given to the window
 * state.
 */
fun FrameWindowScope.setMinimumWindowSize() {
  window.minimumSize = Dimension(1144, 684)
}

fun FrameWindowScope.applyMacWindowStyle() {
  val rootPane = window.rootPane

  // osType is null on systems other than Windows and macOS, so only macOS gets content extended
  // under a transparent title bar with the title text hidden.
  if (SystemInfo.osType == OsType.MAC) {
    rootPane.rootPane.putClientProperty("apple.awt.fullWindowContent", true)
    rootPane.rootPane.putClientProperty("apple.awt.transparentTitleBar", true)
    rootPane.rootPane.putClientProperty("apple.awt.windowTitleVisible", false)
  }
}
