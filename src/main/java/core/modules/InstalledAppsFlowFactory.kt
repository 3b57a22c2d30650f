/*
 * A Koin definition lambda that builds an InstalledAppsFlow from the registered repository and
 * ignores any parameters.
 */
package core.modules

import common.device.flow.InstalledAppsFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val  InstalledAppsFlowFactory: (Scope, ParametersHolder) -> InstalledAppsFlow = {
        scope, _ ->
    InstalledAppsFlow(scope.get())
}
