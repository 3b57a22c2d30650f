/*
 * Builds the AppsViewModel from the resolved AppsService and InstallReporter and the
 * ViewModel-qualified coroutine scope, passing the DefaultAppsMapper object directly instead of
 * looking it up in Koin.
 */
package feature.apps.di

import core.modules.Qualifiers
import feature.apps.mapping.DefaultAppsMapper
import feature.apps.presentation.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

internal val AppsViewModelFactory: Definition<AppsViewModel> =
    {
        AppsViewModel(
            appsService = get(),
            mapper = DefaultAppsMapper,
            coroutineScope = get<CoroutineScope>(qualifier = Qualifiers.ViewModel),
            installReporter = get(),
        )
    }
