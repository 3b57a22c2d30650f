package feature.config.model

import kotlinx.serialization.Serializable

/**
 * Конфигурация из JSON: обновление, настройки аналитики и группы.
 */
@Serializable
data class RemoteTMazingConfig(
    val latestVersion: String? = null,
    val latestUpdateDescription: String? = null,
    val updateUrl: String? = null,
    val analyticsBatchSize: Int? = null,
    val analyticsCollectPeriodInSeconds: Int? = null,
    val analyticsErrorsThreshold: Int? = null,
    val analyticsRetryTimeoutInSeconds: Int? = null,
    val groups: List<RemoteGroupInfo>? = null
)
