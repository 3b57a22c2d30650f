/*
 * Registers StoreFactory as a factory, so each lookup builds a new instance.
 */
package core.modules

import com.arkivanov.mvikotlin.core.store.StoreFactory
import org.koin.dsl.module

val StoreFactoryModule = module {
    factory<StoreFactory>(definition = StoreFactoryDefinition)
}
