/*
 * Holds remotely tunable settings (update info, analytics timings and app groups), with DEFAULT as
 * the fallback values.
 */
package feature.config.model

import core.appgroups.AppGroup
import core.appgroups.TinkoffApp

data class TMazingConfig(
    val latestVersion: String,
    val latestUpdateDescription: String,
    val updateUrl: String,
    val analyticsBatchSize: Int,
    val analyticsCollectPeriodInSeconds: Int,
    val analyticsErrorsThreshold: Int,
    val analyticsRetryTimeoutInSeconds: Int,
    val groups: List<AppGroup>
) {
    companion object {
        /**
         * toConfig uses this for each missing remote field. Its latestVersion equals the local
         * version that UpdatesListener compares against, so a config built only from defaults
         * never opens the update screen.
         */
        val DEFAULT: TMazingConfig = TMazingConfig(
            latestVersion = "2.0.5",
            latestUpdateDescription = "Доступно обновление T-Mazing. Скачать можно на нашем сайте https://downloads.example/apps",
            updateUrl = "https://downloads.example/apps",
            analyticsBatchSize = 500,
            analyticsCollectPeriodInSeconds = 15,
            analyticsErrorsThreshold = 3,
            analyticsRetryTimeoutInSeconds = 120,
            groups = TinkoffApp.getCategories()
        )
    }
}
