package feature.apps.di

import core.di.CoroutineQualifier
import feature.apps.domain.AppsRepository
import feature.apps.domain.AppsRepositoryImpl
import kotlin.coroutines.CoroutineContext
import org.koin.core.definition.Definition

internal val AppsRepositoryFactory: Definition<AppsRepository> =
    {
        AppsRepositoryImpl(
            globalConfig = get(),
            fastAppsService = get(),
            bindService = get(),
            appFlow = get(),
            sharedDeviceState = get(),
            deviceFlow = get(),
            deviceRepositoryFlow = get(),
            featureConfig = get(),
            externalDispatcher = get<CoroutineContext>(qualifier = CoroutineQualifier.MainImmediate),
        )
    }
