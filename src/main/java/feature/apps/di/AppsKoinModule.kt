/*
 * Registers the apps feature's bindings with Koin, each pointing at a definition from this
 * package. Bindings declared with single are created once and shared, while factory bindings are
 * rebuilt on every lookup. Declaration order does not matter, because Koin resolves dependencies
 * when an instance is requested.
 */
package feature.apps.di

import core.device.ProcessRunner
import feature.apps.data.remote.AppsRemoteDataSource
import feature.apps.data.service.AppInstaller
import feature.apps.data.service.AppsInstallService
import feature.apps.flow.InstallReporter
import feature.apps.flow.RetryTracker
import feature.apps.install.AppsRepository
import feature.apps.install.AppsService
import feature.apps.presentation.AppsViewModel
import org.koin.dsl.module

val appsModule = module {
    single<RetryTracker>(definition = RetryTrackerFactory)
    factory<InstallReporter>(definition = AppsAnalyticsFactory)
    // Single, so the AppsService and InstallReporter it gets at creation stay fixed for its
    // lifetime, even though both are factories.
    single<AppsViewModel>(definition = AppsViewModelFactory)
    factory<AppsService>(definition = AppsServiceFactory)
    single<AppsRepository>(definition = AppsDataFactory)
    factory<AppsRemoteDataSource>(definition = AppsRemoteDataSourceFactory)
    single<ProcessRunner>(definition = ProcessRunnerFactory)
    factory<AppsInstallService>(definition = AppsInstallServiceFactory)
    factory<AppInstaller>(definition = AppInstallerFactory)
}
