/*
 * Gives each dependency module a top-level name; most are the module objects as they are, while
 * the JSON and coroutines declarations are wrapped into Koin modules here.
 */
package core.di

import core.modules.StoreFactoryModule
import core.modules.CoreModule
import core.modules.CoroutinesModule
import core.modules.CommonModule
import core.modules.DownloadModule
import core.modules.FeatureModule
import core.modules.JsonModule
import core.modules.NetworkModule
import org.koin.dsl.module

/** The core modules under the names that main() loads. */
val coreModule = CoreModule
val commonModule = CommonModule
val featureModule = FeatureModule
val networkModule = NetworkModule
val downloadModule = DownloadModule
/**
 * JsonModule and CoroutinesModule hand over only a declaration block through instance, so module()
 * builds the loadable Koin module from it.
 */
val jsonModule = module(moduleDeclaration = JsonModule.instance)
val coroutinesModule = module(moduleDeclaration = CoroutinesModule.instance)
val storeFactoryModule = StoreFactoryModule
