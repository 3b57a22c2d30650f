package feature.config.model

// Missing or empty remote values fall back to TMazingConfig.DEFAULT.
@Suppress("ComplexMethod")
fun toConfig(remote: RemoteTMazingConfig): TMazingConfig {
    // Only the description and the update URL treat an empty string as missing; an empty
    // latestVersion is kept, and an empty groups list gives no groups.
    val defaults = TMazingConfig.DEFAULT
    return TMazingConfig(
        latestVersion = remote.latestVersion ?: defaults.latestVersion,
        latestUpdateDescription = remote.latestUpdateDescription?.takeIf { it.isNotEmpty() }
            ?: defaults.latestUpdateDescription,
        updateUrl = remote.updateUrl?.takeIf { it.isNotEmpty() } ?: defaults.updateUrl,
        analyticsBatchSize = remote.analyticsBatchSize ?: defaults.analyticsBatchSize,
        analyticsCollectPeriodInSeconds = remote.analyticsCollectPeriodInSeconds ?: defaults.analyticsCollectPeriodInSeconds,
        analyticsErrorsThreshold = remote.analyticsErrorsThreshold ?: defaults.analyticsErrorsThreshold,
        analyticsRetryTimeoutInSeconds = remote.analyticsRetryTimeoutInSeconds ?: defaults.analyticsRetryTimeoutInSeconds,
        groups = remote.groups?.map { it.toGroupInfo() } ?: defaults.groups
    )
}
