package feature.apps.data.service

import feature.apps.data.service.exeptions.InstallException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Решает, повторять ли команду после ошибки. */
internal class RetryHandler {
    /**
     * Returns true to retry. Retry is emitted before the pause so observers see it at once.
     */
    suspend operator fun invoke(collector: FlowCollector<InstallEvent>, cause: Throwable, attempt: Long): Boolean {
        // Ошибки установки повторяются до трёх раз с паузой 500 мс
        if (cause is InstallException && attempt < 3L) {
            collector.emit(Retry(attempt.toInt()))
            delay(500L)
            return true
        }
        // Other errors, and install failures from attempt 3 on, end the flow with FailureResult.
        collector.emit(FailureResult(cause))
        return false
    }
}
