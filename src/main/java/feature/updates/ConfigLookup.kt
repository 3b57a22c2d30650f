package feature.updates

import feature.config.ConfigRepository
import org.koin.mp.KoinPlatformTools

// Resolves the config repository from the global Koin context.
internal val resolveConfig: () -> ConfigRepository = { KoinPlatformTools.defaultContext().get().get() }
