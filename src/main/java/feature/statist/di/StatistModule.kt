/*
 * Registers one Statist, shared by the provider and the sender, plus the API built by
 * StatistClientFactory and the EventSender, all as singletons.
 */
package feature.statist.di

import feature.statist.EventSender
import feature.statist.StatistApi
import feature.statist.StatistProvider
import feature.statist.StatistProviderImpl
import feature.statist.injection.StatistClientFactory
import lib.statist.sdk.Statist
import org.koin.dsl.module

val statistModule = module {
    single { Statist() }
    single<StatistProvider> { StatistProviderImpl(get()) }
    single<StatistApi>(definition = StatistClientFactory)
    // The three get() calls resolve Statist, StatistApi and ConfigRepository from the
    // constructor's parameter types.
    single { EventSender(get(), get(), get()) }
}
