package feature.apps.data.service

import core.appgroups.model.SupportedApp
import core.device.DeviceTools
import core.device.ProcessRunner
import feature.config.ConfigRepository
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

/**
 * Implementation of [AppsInstallService] that runs device commands through [ProcessRunner].
 *
 * Constructor params:
 * - [ioDispatcher]: context for loading the installed bundles
 * - [config]: provides supported apps list
 * - [processRunner]: starts the device processes
 */
internal class BundleSearchService(
    private val ioDispatcher: CoroutineContext,
    private val config: ConfigRepository,
    private val processRunner: ProcessRunner
) : AppsInstallService {

    private companion object {
        /**
         * Captures the one to three digits before a percent sign, e.g. "Installing 42%" yields
         * "42".
         */
        val percentPattern = Regex("(\\d{1,3})%")
    }

    override fun observeBundles(command: String): Flow<List<SupportedApp>> {
        return flow { emit(loadBundles(command)) }.flowOn(ioDispatcher)
    }

    /**
     * Returns only configured apps whose bundle id appears in the device listing; any
     * non-cancellation error yields an empty list.
     */
    override suspend fun loadBundles(command: String): List<SupportedApp> {
        return try {
            withContext(ioDispatcher) {
                val data = config.loadConfig()
                val bundles = processRunner.startProcess(*DeviceTools.listAppsArgs(), command).inputReader().readText()

                buildList<SupportedApp> {
                    for (group in data.groups) {
                        for (app in group.supportedApps) {
                            // The bundle id is inserted unescaped, so regex metacharacters in it,
                            // such as dots, match loosely.
                            val regex = String.format("<key>CFBundleIdentifier</key>(\\s*)<string>%s</string>", app.bundleId)
                            // Case-insensitive, and the whitespace group lets the key and string
                            // tags sit on separate lines.
                            if (regex.toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)).find(bundles) != null) {
                                add(app)
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an empty
            // list.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            io.sentry.e.a.f_2.a(e)
            emptyList()
        }
    }

    /**
     * Emits "0" first, then each percentage found on stdout; errors are logged and end the flow
     * without being rethrown.
     */
    override fun streamCommand(id: String, idPath: String): Flow<String> {
        return channelFlow {
            val args = DeviceTools.installArgs(id, idPath)
            val process = processRunner.startProcess(*args)

            // Progress percentages from stdout are forwarded downstream
            launch {
                process.inputStream.readStream { line: String ->
                    val match = percentPattern.find(line)
                    if (match != null) {
                        send(match.groupValues[1])
                    }
                }
            }
            // Drains stderr so a full error pipe cannot block the process.
            launch {
                process.errorStream.readStream { _: String -> }
            }
            // Keeps the channel open until the process exits.
            process.waitFor()
        }
            .flowOn(Dispatchers.IO)
            .retryWhen { cause, _ ->
                cause.printStackTrace()
                // Never retries; the cause is only logged.
                false
            }
            .onStart { emit("0") }
            .catch { cause -> cause.printStackTrace() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Reads the stream line by line on the IO dispatcher and closes the reader when done.
     */
    private suspend fun InputStream.readStream(stream: suspend (String) -> Unit) {
        this.bufferedReader().use {
            withContext(Dispatchers.IO) {
                it.lineSequence().forEach { line -> stream(line) }
            }
        }
    }

}
