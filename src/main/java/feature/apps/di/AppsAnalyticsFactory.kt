/*
 * Builds an InstallReporter for Koin, taking its coroutine scope under the Analytics qualifier and
 * resolving statistics and retries by type.
 */
package feature.apps.di

import core.modules.Qualifiers
import feature.apps.flow.InstallReporter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

internal val AppsAnalyticsFactory: Definition<InstallReporter> =
    {
        InstallReporter(
            scope = get<CoroutineScope>(qualifier = Qualifiers.Analytics),
            statistics = get(),
            retries = get(),
        )
    }
