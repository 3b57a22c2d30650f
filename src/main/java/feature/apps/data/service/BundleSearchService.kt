package feature.apps.data.service

import core.appgroups.TinkoffApp
import core.device.DeviceTools
import core.device.ProcessRunner
import feature.config.ConfigRepository
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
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

    companion object {
        /**
         * Captures the one to three digits before a percent sign, e.g. "Installing 42%" yields
         * "42".
         */
        val percentPattern = Regex("(\\d{1,3})%")
    }

    override fun observeInstalledApps(udid: String): Flow<List<TinkoffApp>> {
        return flow { PollingFlow(this@BundleSearchService, udid)(this) }.flowOn(ioDispatcher)
    }

    /**
     * Returns only configured apps whose bundle id appears in the device listing; any
     * non-cancellation error yields an empty list.
     */
    override suspend fun loadBundles(udid: String): List<TinkoffApp> {
        return try {
            withContext(ioDispatcher) {
                val loadedConfig = config.loadConfig()
                val bundles = processRunner.startProcess(*DeviceTools.listAppsArgs(), udid).inputReader().use { it.readText() }

                buildList<TinkoffApp> {
                    for (group in loadedConfig.groups) {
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
            io.sentry.kotlin.multiplatform.Sentry.captureException(e)
            emptyList()
        }
    }

    /**
     * Emits Progress(0) first, then each percentage found on stdout, and LibraryResult once the
     * installer is done. A stderr line fails the run: RetryHandler runs it again up to three
     * times, then emits FailureResult, and RethrowHandler reports and rethrows the error.
     */
    override fun observeInstall(udid: String, path: String): Flow<InstallEvent> {
        return channelFlow<InstallEvent> {
            val args = DeviceTools.installArgs(udid, path)
            val process = processRunner.startProcess(*args)

            // Progress percentages from stdout are forwarded downstream
            val stdout = launch { StdoutPump(this@BundleSearchService, process, this@channelFlow).run() }
            // Any stderr line ends the run with an InstallException.
            val stderr = launch { StderrPump(this@BundleSearchService, process).run() }
            // Keeps the channel open until the process exits and both streams are read. The wait
            // ends with the collector too, and the process is then ended, so no installer outlives it.
            try {
                runInterruptible { process.waitFor() }
                joinAll(stdout, stderr)
            } finally {
                process.destroy()
            }
            send(LibraryResult)
        }
            .flowOn(Dispatchers.IO)
            // These run in the collector's context, so FailureResult reaches it before the error.
            .retryWhen(RetryHandler()::invoke)
            .onStart(StartEmitter()::invoke)
            .catch(RethrowHandler()::invoke)
    }

    /**
     * Reads the stream line by line on the IO dispatcher and closes the reader when done.
     */
    internal suspend fun readStream(stream: InputStream, callback: suspend (String) -> Unit) {
        stream.bufferedReader().use {
            withContext(Dispatchers.IO) {
                LineReader(it, callback).read(this)
            }
        }
    }

}
