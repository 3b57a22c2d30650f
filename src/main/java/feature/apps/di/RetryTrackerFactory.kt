/*
 * Creates a RetryTracker with no dependencies, registered as single.
 */
package feature.apps.di

import feature.apps.flow.RetryTracker
import org.koin.core.definition.Definition

internal val RetryTrackerFactory: Definition<RetryTracker> = { RetryTracker() }
