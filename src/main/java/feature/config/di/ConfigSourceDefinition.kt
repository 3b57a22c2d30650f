/*
 * Supplies a ConfigSource backed by HttpConfigSource, taking its JSON instance, IO-qualified
 * context and client from a Koin scope, and the companion holds one reusable instance of this
 * definition.
 */
package feature.config.di

import core.modules.Qualifiers
import feature.config.ConfigSource
import feature.config.HttpConfigSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigSourceDefinition : Function2<Scope, ParametersHolder, ConfigSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigSource {
        return HttpConfigSource(
            json = scope.get(),
            context = scope.get(Qualifiers.IO),
            client = scope.get()
        )
    }

    companion object {
        val instance = ConfigSourceDefinition()
    }
}
