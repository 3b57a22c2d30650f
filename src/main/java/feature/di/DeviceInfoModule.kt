package feature.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the device info feature.
 */
internal val DeviceInfoModule: Module.() -> Unit = {

    // Shared device state
    single(definition = SharedDeviceListDefinition)

    // ViewModel
    single(definition = DevicePickerViewModelDefinition)

}

/** The device info feature's module, under the name main() loads. */
val deviceInfoModule = module(moduleDeclaration = DeviceInfoModule)
