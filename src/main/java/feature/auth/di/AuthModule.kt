/*
 * Registers the auth feature's Koin definitions; each one delegates to a factory object and
 * forwards the injection parameters. AuthTracker and AuthViewModel are singles shared within the
 * container, while the repository, service and API client are built again on each resolution.
 */
package feature.auth.di

import feature.auth.data.remote.AuthApiClient
import feature.auth.data.remote.AuthService
import feature.auth.data.AuthRepository
import feature.auth.presentation.AuthViewModel
import feature.auth.state.effects.AuthTracker
import org.koin.dsl.module

internal val authModule = module {

    single<AuthTracker> { AuthTrackerFactory.instance(this, it) }

    single<AuthViewModel> { AuthViewModelFactory.instance(this, it) }
    factory<AuthRepository> { AuthRepositoryFactory.instance(this, it) }
    factory<AuthService> { AuthDataSourceFactory.instance(this, it) }
    factory<AuthApiClient> { HttpAuthClientFactory.instance(this, it) }
}
