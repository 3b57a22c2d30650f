/*
 * Hands the process's stdout to BundleSearchService.readStream with a ProgressParser callback, so
 * percent lines become Progress events on the producer scope.
 */
package feature.apps.data.service

import kotlinx.coroutines.channels.ProducerScope

/** Читает stdout процесса и парсит прогресс. */
internal class StdoutPump(
    private val runner: BundleSearchService,
    private val process: Process,
    private val scope: ProducerScope<Progress>,
) {
    suspend fun run() = runner.readStream(process.inputStream, ProgressParser(scope)::invoke)
}
