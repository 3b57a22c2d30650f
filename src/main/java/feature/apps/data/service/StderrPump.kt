package feature.apps.data.service

/** Читает stderr процесса и прокидывает ошибку установки. */
internal class StderrPump(
    private val runner: BundleSearchService,
    private val process: Process,
) {
    /**
     * The first stderr line ends reading by throwing InstallException from the callback.
     */
    suspend fun run() = runner.readStream(process.errorStream, InstallErrorThrower()::invoke)
}
