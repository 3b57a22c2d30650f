package unnamed

import androidx.compose.ui.test.MainTestClock
import core.modules.Qualifiers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Koin as main() starts it. */
fun startAppKoin() = startKoin { modules(appModules) }

/** Stops it as the program's exit does: the view-model and default scopes first, so no polling outlives it. */
fun stopAppKoin() {
    // The scopes are fetched before stopKoin, because GlobalContext.get() throws once Koin is
    // stopped.
    listOf(Qualifiers.ViewModel, Qualifiers.Default).forEach { GlobalContext.get().get<CoroutineScope>(it).cancel() }
    stopKoin()
}

/** Moves the test clock by hand until [condition] holds: the theme and the cursor animate for ever, so it never idles. */
fun MainTestClock.advanceUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    // The timeout is in real time. Each round moves the test clock 100 ms and sleeps 20 ms so
    // background work can go on. The 30 s default allows at most 1500 rounds.
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        advanceTimeBy(100)
        Thread.sleep(20)
    }
}
