package feature.updates

import feature.config.ConfigRepository
import org.koin.mp.KoinPlatformTools

// Resolves the config repository from the global Koin context.
internal val resolveConfigRepository: () -> ConfigRepository = { KoinPlatformTools.defaultContext().get().get() }
