/*
 * Creates a Json that starts from Json.Default's settings and then applies JsonOptionsConfigurer's
 * lenient, compact options.
 */
package core.modules

import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JsonSerializerModule {
    val instance: (Scope, ParametersHolder) -> Json = {
            scope, _ ->
        Json(Json.Default, JsonOptionsConfigurer.instance)
    }
}
