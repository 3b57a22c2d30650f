/*
 * Runs external commands, either alone or as a two-stage pipeline, reads all their output into
 * memory, and hands it to a callback. The callback gets stdout with SUCCESS when the exit code is
 * 0, and stderr with ERROR otherwise, so one callback must handle both outcomes.
 */
package core.device

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CompletableFuture

object ProcessRunner {
    fun <T> run(args: Array<String>, onResult: (BufferedReader, ProcessStatus) -> T): T {
        return runProcess(args, onResult)
    }

    fun <T> runPipeline(args: Array<Array<String>>, onResult: (BufferedReader, ProcessStatus) -> T): T {
        // Only the first two commands are used. An array with fewer than two throws
        // IndexOutOfBoundsException, and any extra commands are ignored. Output and exit code come
        // from the last started process, which is the second.
        val builders = (0..1).map { ProcessBuilder(*args[it]) }

        val processes = ProcessBuilder.startPipeline(builders)
        val process = processes.last()

        // Both streams are read to their end while the process runs (stderr on a thread of its own),
        // so output larger than a pipe holds never blocks it; use closes them.
        val error = CompletableFuture.supplyAsync { process.errorStream.use { it.readBytes() } }
        val reader = BufferedReader(InputStreamReader(process.inputStream.use { it.readBytes() }.inputStream(), "UTF-8"))
        val errorReader = BufferedReader(InputStreamReader(error.get().inputStream(), "UTF-8"))

        val exitValue = process.waitFor()

        return if (exitValue == 0) {
            onResult(reader, ProcessStatus.SUCCESS)
        } else {
            onResult(errorReader, ProcessStatus.ERROR)
        }
    }

    private fun <T> runProcess(args: Array<String>, onResult: (BufferedReader, ProcessStatus) -> T): T {
        val process = startProcess(*args)

        val error = CompletableFuture.supplyAsync { process.errorStream.use { it.readBytes() } }
        val reader = BufferedReader(InputStreamReader(process.inputStream.use { it.readBytes() }.inputStream(), "UTF-8"))
        val errorReader = BufferedReader(InputStreamReader(error.get().inputStream(), "UTF-8"))

        val exitValue = process.waitFor()

        return if (exitValue == 0) {
            onResult(reader, ProcessStatus.SUCCESS)
        } else {
            onResult(errorReader, ProcessStatus.ERROR)
        }
    }

    /**
     * Starts a process without reading its streams. A caller using this directly must drain stdout
     * and stderr itself, or the process may stall on a full pipe.
     */
    fun startProcess(vararg args: String): Process {
        return ProcessBuilder().command(*args).start()
    }
}
