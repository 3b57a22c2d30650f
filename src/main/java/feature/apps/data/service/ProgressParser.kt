/*
 * Turns stdout lines into Progress events sent to the producer channel; lines that don't match
 * percentPattern, or lack group 1, are skipped.
 */
package feature.apps.data.service

import kotlinx.coroutines.channels.ProducerScope

/** Колбек для парсинга прогресса из строк stdout. */
internal class ProgressParser(private val scope: ProducerScope<Progress>) {
    suspend operator fun invoke(line: String) {
        val match = BundleSearchService.percentPattern.find(line) ?: return
        val value = match.groups[1]?.value ?: return
        scope.send(Progress(value.toInt()))
    }
}
