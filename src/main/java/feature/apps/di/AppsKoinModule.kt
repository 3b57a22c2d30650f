package feature.apps.di

import core.instance.SharedInstance
import feature.apps.data.service.AppsLocalService
import feature.apps.data.service.AppsRemoteService
import feature.apps.data.storage.AppsStorage
import feature.apps.domain.AppsDataRepository
import feature.apps.domain.AppsRepository
import feature.apps.presentation.AppsViewModel
import feature.apps.presentation.analytics.AppsAnalytics
import feature.apps.presentation.analytics.AppsRetryTracker
import org.koin.dsl.module

val appsKoinModule = module {
    // Singles are built once per Koin context and shared; factories give a new instance on each
    // get.
    single<AppsRetryTracker>(definition = AppsDeviceFactory)
    // Each analytics instance is new but gets the same single retry tracker.
    factory<AppsAnalytics>(definition = AppsAnalyticsFactory)
    // Held as a single, so one view model and its scope outlive any one screen.
    single<AppsViewModel>(definition = AppsViewModelFactory)
    factory<AppsRepository>(definition = AppsRepositoryFactory)
    single<AppsDataRepository>(definition = AppsDataFactory)
    factory<AppsStorage>(definition = AppsRepositoryFactory2)
    single<SharedInstance>(definition = StaticInstanceFactory)
    factory<AppsRemoteService>(definition = ServiceFactory)
    factory<AppsLocalService>(definition = IoContextFactory)
}
