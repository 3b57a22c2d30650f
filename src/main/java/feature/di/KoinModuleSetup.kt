package feature.di

import org.koin.core.module.Module

/**
 * Koin module for the device info feature.
 */
internal val KoinModuleSetup: Module.() -> Unit = {

    // Shared device state
    single(definition = ServicesDefinition)

    // ViewModel
    single(definition = ViewModelDefinition)

}
