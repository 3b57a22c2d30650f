/*
 * Registers the config source, a Preferences node under the CONFIG qualifier and the config
 * repository as Koin singletons.
 */
package feature.config.di

import feature.config.ConfigRepository
import feature.config.ConfigSource
import java.util.prefs.Preferences
import org.koin.core.qualifier.named
import org.koin.dsl.module

val configModule = module {
    // The source and the repository take their factories from definition objects, not inline
    // lambdas.
    single<ConfigSource>(definition = ConfigSourceDefinition.instance)
    // Holds the time of the last fetch ("TIMESTAMP").
    single<Preferences>(named("CONFIG")) { Preferences.userRoot().node("tmazing/CONFIG") }
    single<ConfigRepository>(definition = ConfigRepositoryDefinition.instance)
}
