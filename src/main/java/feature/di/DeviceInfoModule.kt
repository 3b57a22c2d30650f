package feature.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the device info feature.
 */
internal val KoinModuleSetup: Module.() -> Unit = {

    // Shared device state
    single(definition = ServicesDefinition)

    // ViewModel
    single(definition = ViewModelDefinition)

}

/** The device info feature's module, under the name main() loads. */
val homeModule = module(moduleDeclaration = KoinModuleSetup)
