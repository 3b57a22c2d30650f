package feature.statist

import feature.config.ConfigRepository
import feature.statist.remote.RemoteEventMapper
import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import lib.statist.sdk.Statist
import lib.statist.sdk.StatistEvent
import unnamed.App

/** Sends the events that the SDK queued to the statist server, in batches of the configuration's size. */
class EventSender internal constructor(
    private val statist: Statist,
    private val api: StatistApi,
    private val configRepository: ConfigRepository,
) {
    // One send at a time: the session loop and the last send at exit take from the same queue.
    private val mutex = Mutex()

    /**
     * Runs for the whole session: every collect period it sends what is queued. After the errors threshold of failed
     * sends in a row it waits the retry timeout; unsent events stay queued.
     */
    suspend fun sendWithRetry() {
        // The configuration is read once, so changes to it take effect only in a new session.
        val config = configRepository.loadConfig()
        var errors = 0
        while (true) {
            delay(config.analyticsCollectPeriodInSeconds.seconds)
            // A success resets the count, so only consecutive failures reach the threshold. With a
            // threshold of 3, three failed periods are followed by one retry wait.
            errors = if (sendQueued(config.analyticsBatchSize)) 0 else errors + 1
            // With a threshold of zero or less, every period is followed by the retry wait.
            if (errors >= config.analyticsErrorsThreshold) {
                delay(config.analyticsRetryTimeoutInSeconds.seconds)
                errors = 0
            }
        }
    }

    /** The last send, at exit: what is queued, given at most [timeout]. */
    suspend fun sendWithTimeout(timeout: Duration = 5.seconds) {
        // On timeout the send is cancelled, and send's finally puts the batch in flight back in
        // the queue.
        withTimeoutOrNull(timeout) { sendQueued(configRepository.loadConfig().analyticsBatchSize) }
    }

    /** Sends the queue batch by batch; false when a batch failed. */
    private suspend fun sendQueued(batchSize: Int): Boolean = mutex.withLock {
        var sent = true
        // Stops at an empty queue or at the first failed batch. The failed batch is already back
        // in the queue, so looping on would resend it at once.
        while (sent) {
            @Suppress("UNCHECKED_CAST")
            val batch = App.drainQueue(statist.queue, batchSize) as List<StatistEvent>
            if (batch.isEmpty()) break
            sent = send(batch)
        }
        // Also true when the queue was empty from the start.
        sent
    }

    /** A batch that is not sent (failure or cancellation) goes back to the queue. */
    private suspend fun send(batch: List<StatistEvent>): Boolean {
        var sent = false
        try {
            val now = Clock.System.now()
            // Events the mapper cannot convert are dropped and not requeued, because the batch
            // still counts as sent.
            val events = batch.mapNotNull { RemoteEventMapper.toRemoteEvent(it, now) }
            // A batch with no convertible events skips the call but still counts as sent.
            val invalid = if (events.isEmpty()) emptyList() else api.send(events)
            // Refused events are only logged and never go back to the queue.
            if (invalid.isNotEmpty()) Napier.w("Events refused as invalid: $invalid")
            sent = true
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, and finally still requeues the
            // batch.
            if (e is CancellationException) throw e
            Napier.w("Events not sent", e)
        } finally {
            if (!sent) statist.queue.addAll(batch)
        }
        return sent
    }
}
