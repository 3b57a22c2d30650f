// Stand-in for the analytics SDK that feature/statist calls (lib.statist.sdk): the part that builds each event and
// queues it. The project's EventSender drains `queue` in batches; the Storage, Network and Tracker modules write to it.
package lib.statist.sdk

import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.datetime.Clock

class Statist {

    /** Events in the order they were tracked, waiting to be sent. */
    val queue = ConcurrentLinkedQueue<StatistEvent>()

    private val sequence = AtomicInteger()

    /** Builds the event with the service keys, the current time, the next sequence number and a new id. */
    internal fun track(project: String, name: String, parameters: Map<String, Any?>) {
        queue.add(
            StatistEvent(
                name = name,
                parameters = parameters + mapOf("__project" to project, "__codegen_version" to CODEGEN_VERSION),
                timestamp = Clock.System.now(),
                sequence = sequence.incrementAndGet(),
                uuid = UUID.randomUUID(),
            )
        )
    }

    companion object {
        const val CODEGEN_VERSION = "1.0.0"
    }
}
