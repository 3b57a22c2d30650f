package feature.config.model

// Missing or empty remote values fall back to TMazingConfig.DEFAULT.
@Suppress("ComplexMethod")
fun toConfig(remote: FormConfig): TMazingConfig {
    // Only subtitle and description treat an empty string as missing; an empty title is kept as
    // latestVersion, and an empty items list gives no groups.
    val defaults = TMazingConfig.DEFAULT
    // Remote form fields are repurposed: title is the version, minAge the batch size, maxAge the
    // collect period, minCount the error threshold, maxCount the retry timeout.
    return TMazingConfig(
        latestVersion = remote.title ?: defaults.latestVersion,
        latestUpdateDescription = remote.subtitle?.takeIf { it.isNotEmpty() }
            ?: defaults.latestUpdateDescription,
        updateUrl = remote.description?.takeIf { it.isNotEmpty() } ?: defaults.updateUrl,
        analyticsBatchSize = remote.minAge ?: defaults.analyticsBatchSize,
        analyticsCollectPeriodInSeconds = remote.maxAge ?: defaults.analyticsCollectPeriodInSeconds,
        analyticsErrorsThreshold = remote.minCount ?: defaults.analyticsErrorsThreshold,
        analyticsRetryTimeoutInSeconds = remote.maxCount ?: defaults.analyticsRetryTimeoutInSeconds,
        groups = remote.items?.map(RemoteGroupMapper::toGroupInfo) ?: defaults.groups
    )
}
