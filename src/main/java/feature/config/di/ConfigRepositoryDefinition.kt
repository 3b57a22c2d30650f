/*
 * Builds a ConfigRepository from a Koin scope, and the companion holds one reusable instance of
 * this definition.
 */
package feature.config.di

import core.modules.Qualifiers
import feature.config.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ConfigRepositoryDefinition : Function2<Scope, ParametersHolder, ConfigRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigRepository {
        // Source and cache are resolved by type only, while context and prefs need the IO
        // qualifier and the "CONFIG" name bound in the scope.
        return ConfigRepository(
            source = scope.get(),
            context = scope.get(Qualifiers.IO),
            cache = scope.get(),
            prefs = scope.get(named("CONFIG"))
        )
    }

    companion object {
        val instance = ConfigRepositoryDefinition()
    }
}
