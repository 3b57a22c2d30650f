package feature.apps.di

import core.di.CoroutineQualifier
import feature.apps.presentation.analytics.AppsAnalytics
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

internal val AppsAnalyticsFactory: Definition<AppsAnalytics> =
    {
        AppsAnalytics(
            internalScope = get<CoroutineScope>(qualifier = CoroutineQualifier.Analytics),
            statistProvider = get(),
            retryTracker = get(),
        )
    }
