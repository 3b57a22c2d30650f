package feature.apps.data.service

import io.sentry.e.a.f_2
import kotlinx.coroutines.flow.FlowCollector

/** Передаёт исключение в f_2 и прокидывает его дальше. */
internal class RethrowHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        f_2.a(throwable)
        // Rethrowing after f_2.a keeps the flow failed; the collector is never used.
        throw throwable
    }
}
