package feature.statist

import lib.statist.sdk.Statist
import lib.statist.sdk.internal.component.module.network.api.Network
import lib.statist.sdk.internal.component.module.storage.api.Storage
import lib.statist.sdk.internal.component.module.tracker.api.Tracker

/** The SDK's event modules, all queueing into the one [Statist] whose queue the [EventSender] sends. */
class StatistProviderImpl(statist: Statist) : StatistProvider {
    /**
     * Each module is built once, so every provide call returns the same instance over the one
     * Statist.
     */
    private val storage = Storage(statist)
    private val network = Network(statist)
    private val tracker = Tracker(statist)

    override fun provideStorage() = storage

    override fun provideNetwork() = network

    override fun provideTracker() = tracker
}
