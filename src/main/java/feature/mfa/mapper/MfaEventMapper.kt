package feature.mfa.mapper

import feature.mfa.state.LoadedState
import feature.mfa.state.NavigateUpEffect
import feature.mfa.state.NavigationEffect
import feature.nav.model.DismissDialog
import feature.nav.model.MfaSubmitEvent
import feature.nav.model.ScreenState
import navigation.RegistrationParams

/**
 * Maps [ScreenState] events to [NavigationEffect] values.
 *
 * Converts [MfaSubmitEvent] into a [LoadedState] containing [RegistrationParams],
 * and maps [DismissDialog] to [NavigateUpEffect].
 */
object MfaEventMapper : ActionMapper {

    /**
     * The submit event's fields are copied one-to-one into RegistrationParams, so any field added
     * to the event must also be passed here to reach the next screen.
     */
    override fun map(event: ScreenState): NavigationEffect {
        // No else branch, so every ScreenState subtype must be listed; a new subtype stops this
        // from compiling until it is mapped.
        return when (event) {
            is MfaSubmitEvent -> LoadedState(
                content = RegistrationParams(
                    email = event.email,
                    firstName = event.firstName,
                    lastName = event.lastName,
                    passwordToken = event.passwordToken,
                    directoryServiceId = event.directoryServiceId
                )
            )

            is DismissDialog -> NavigateUpEffect
        }
    }
}
