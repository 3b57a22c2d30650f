package feature.apps.di

import feature.apps.data.AppsDataRepositoryImpl
import feature.apps.domain.AppsDataRepository
import org.koin.core.definition.Definition

internal val AppsDataFactory: Definition<AppsDataRepository> = {
    AppsDataRepositoryImpl(
        appsStorage = get(),
        fileHelper = get(),
        database = get(),
        ioContext = get(),
        deviceSystemInfoProvider = get(),
        appsConfig = get(),
    )
}
