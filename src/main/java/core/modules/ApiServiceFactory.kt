package core.modules

import com.a.a.a.b.g_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceFactory : Function2<Scope, ParametersHolder, g_2> {
    override fun invoke(scope: Scope, params: ParametersHolder): g_2 {
        // Logging is disabled for this client by passing a logger that discards everything.
        val logger = NoopLogger()
        return com.a.a.c.b.e_2(com.a.a.d.a.e_2(), logger)
    }
}
