/*
 * Builds the AppsStore bound as AppsService, resolving every collaborator from Koin by type except
 * the coroutine context, which must be the MainImmediate-qualified one.
 */
package feature.apps.di

import core.modules.Qualifiers
import feature.apps.install.AppsService
import feature.apps.install.AppsStore
import kotlin.coroutines.CoroutineContext
import org.koin.core.definition.Definition

/**
 * Registered as a factory, so each lookup yields a fresh AppsStore.
 */
internal val AppsServiceFactory: Definition<AppsService> =
    {
        AppsStore(
            host = get(),
            repository = get(),
            logoutUseCase = get(),
            deviceFlow = get(),
            sharedDeviceList = get(),
            installedAppsFlow = get(),
            signedInUserFlow = get(),
            configRepository = get(),
            context = get<CoroutineContext>(qualifier = Qualifiers.MainImmediate),
        )
    }
