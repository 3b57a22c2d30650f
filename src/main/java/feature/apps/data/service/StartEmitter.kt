package feature.apps.data.service

import kotlinx.coroutines.flow.FlowCollector

/** Отправляет начальное событие о начале установки. */
internal class StartEmitter {
    suspend operator fun invoke(collector: FlowCollector<InstallEvent>) {
        // Zero progress goes out first, so observers see the start before any output.
        collector.emit(Progress(0))
    }
}
