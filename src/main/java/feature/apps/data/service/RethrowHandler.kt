package feature.apps.data.service

import io.sentry.kotlin.multiplatform.Sentry
import kotlinx.coroutines.flow.FlowCollector

/** Передаёт исключение в Sentry и прокидывает его дальше. */
internal class RethrowHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Sentry.captureException(throwable)
        // Rethrowing after the capture keeps the flow failed; the collector is never used.
        throw throwable
    }
}
