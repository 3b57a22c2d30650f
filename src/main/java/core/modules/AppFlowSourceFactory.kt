package core.modules

import common.device.flow.AppFlowSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered as single; parameters passed at lookup are ignored, and the argument comes from
 * scope.
 */
val  AppFlowSourceFactory: (Scope, ParametersHolder) -> AppFlowSource = {
        scope, _ ->
    AppFlowSource(scope.get())
}
