/*
 * Checks that analytics events reach the stub server in batches and survive an outage, using the
 * settings that sender() writes before the sender is built. The Koin container is built per test
 * instance from appModules and closed after each test. received() shows only batches that arrived
 * after this instance was created, as lists of event names. The first test runs sendWithRetry in
 * the background, and the second calls sendWithTimeout once and checks the result at once.
 */
package feature.statist

import common.storage.Cache
import java.io.File
import java.util.prefs.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import stubs.server.StubServer
import unnamed.appModules

class EventSenderTest {
    private val koin = koinApplication { modules(appModules) }.koin
    private val provider = koin.get<StatistProvider>()
    /**
     * Batches from earlier tests in the same JVM stay on the server, so their count is noted and
     * skipped by received().
     */
    private val start = StubServer.receivedBatches().size

    private fun sender(): EventSender {
        // Batches of 2, sent every second; one failure starts the retry timeout of a second.
        val document = File("target/statist-config.json")
        document.writeText("""{"analyticsBatchSize":2,"analyticsCollectPeriodInSeconds":1,"analyticsErrorsThreshold":1,"analyticsRetryTimeoutInSeconds":1}""")
        System.setProperty("stubs.config", document.path)
        // Removes the cached configuration and its timestamp, so the settings written above are
        // served fresh rather than read back from an earlier run.
        File(Cache.rootPath(), "com.tinkoff.tmazing.configCache").delete()
        koin.get<Preferences>(named("CONFIG")).remove("TIMESTAMP")
        StubServer.start()
        return koin.get()
    }

    private fun received() = StubServer.receivedBatches().drop(start).map { batch -> batch.map { it["name"] } }

    /**
     * Polls every 100 ms and fails with a timeout exception after 15 s.
     */
    private suspend fun waitFor(condition: () -> Boolean) = withTimeout(15_000) { while (!condition()) delay(100) }

    @After
    fun servedAgain() {
        koin.close()
        System.clearProperty("stubs.config")
        // Restarts the server without the property set, so later tests find it running with its
        // default settings.
        StubServer.start()
    }

    @Test
    fun eventsGoInBatchesAndWaitForTheServer() = runBlocking {
        val sender = sender()
        val session = launch(Dispatchers.Default) { sender.sendWithRetry() }
        // Five events with a batch size of 2 give batches of 2, 2 and 1.
        repeat(2) { provider.provideStorage().authShown(); provider.provideStorage().authButtonTap() }
        provider.provideStorage().authShown()
        waitFor { received().size == 3 }
        assertEquals(
            listOf(listOf("authShown", "authButtonTap"), listOf("authShown", "authButtonTap"), listOf("authShown")),
            received(),
        )

        StubServer.stop()
        provider.provideStorage().authButtonTap()
        // The event is tracked while the server is down; 2.5 s spans more than one retry timeout
        // of 1 s, and the event must still arrive as a fourth batch after the restart.
        delay(2_500)
        StubServer.start()
        waitFor { received().size == 4 }
        assertEquals(listOf("authButtonTap"), received().last())
        // runBlocking waits for its child jobs, so the sending loop is cancelled for the test to
        // end.
        session.cancel()
    }

    @Test
    fun closeEventIsSentAtExit() = runBlocking {
        val sender = sender()
        provider.provideNetwork().tmazingCloseTap()
        // No waiting follows, so the close event must be on the server by the time this call
        // returns.
        sender.sendWithTimeout()
        assertEquals(listOf(listOf("tmazingCloseTap")), received())
    }
}
