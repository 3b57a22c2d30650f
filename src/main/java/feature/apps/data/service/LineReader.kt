package feature.apps.data.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.BufferedReader

/** Читает строки потока и обрабатывает их колбеком, пока скоуп активен. */
internal class LineReader(
    private val reader: BufferedReader,
    private val callback: suspend (String) -> Unit,
) {
    suspend fun read(scope: CoroutineScope) {
        while (true) {
            // readLine blocks the thread and returns null at end of stream, which ends the loop.
            val line = reader.readLine() ?: break
            callback(line)
            // Activity is checked after the callback, so a line read before cancellation is still
            // handled.
            if (!scope.isActive) break
        }
    }
}
