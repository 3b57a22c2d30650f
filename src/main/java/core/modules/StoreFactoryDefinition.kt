/*
 * Koin definition that wraps MVIKotlin's DefaultStoreFactory in a LoggingStoreFactory. Its logger
 * discards every message, so stores go through the logging wrapper but produce no log output.
 */
package core.modules

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.logging.store.LoggingStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreFactoryDefinition : Function2<Scope, ParametersHolder, StoreFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreFactory {
        val logger = NoopLogger()
        return LoggingStoreFactory(DefaultStoreFactory(), logger)
    }
}
