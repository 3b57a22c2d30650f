/*
 * Builds the AppsRepositoryImpl bound as AppsRepository, resolving each of its six collaborators
 * from Koin by the constructor parameter type.
 */
package feature.apps.di

import feature.apps.data.AppsRepositoryImpl
import feature.apps.install.AppsRepository
import org.koin.core.definition.Definition

internal val AppsDataFactory: Definition<AppsRepository> = {
    AppsRepositoryImpl(
        remote = get(),
        downloader = get(),
        installer = get(),
        service = get(),
        remoteSource = get(),
        config = get(),
    )
}
