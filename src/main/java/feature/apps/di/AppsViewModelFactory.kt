package feature.apps.di

import core.di.CoroutineQualifier
import feature.apps.presentation.AppsViewModel
import feature.apps.presentation.mapper.AppsUiMapper
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

internal val AppsViewModelFactory: Definition<AppsViewModel> =
    {
        AppsViewModel(
            appsService = get(),
            mapper = AppsUiMapper,
            coroutineScope = get<CoroutineScope>(qualifier = CoroutineQualifier.ViewModel),
            installReporter = get(),
        )
    }
