package core.di

import core.modules.ApiServiceModule
import core.modules.CoreModule
import core.modules.CoreModule2
import core.modules.CoreModule3
import core.modules.DownloadModule
import core.modules.FeatureModule
import core.modules.JsonModule
import core.modules.NetworkModule
import org.koin.dsl.module

/** The core modules under the names that main() loads. */
val coreModule = CoreModule
val commonModule = CoreModule3
val profileModule = FeatureModule
val networkModule = NetworkModule
val storageModule = DownloadModule
val settingsModule = module(moduleDeclaration = JsonModule.instance)
val coroutinesModule = module(moduleDeclaration = CoreModule2.instance)
val analyticsModule = ApiServiceModule
