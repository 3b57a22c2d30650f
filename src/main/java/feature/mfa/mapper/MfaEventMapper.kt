package feature.mfa.mapper

import feature.mfa.state.NavigateToDevicesEffect
import feature.mfa.state.NavigateUpEffect
import feature.mfa.state.NavigationEffect
import feature.nav.model.DismissDialog
import feature.nav.model.MfaSubmitEvent
import feature.nav.model.MfaEvent
import navigation.RegistrationParams

/**
 * Maps [MfaEvent] events to [NavigationEffect] values.
 *
 * Converts [MfaSubmitEvent] into a [NavigateToDevicesEffect] containing [RegistrationParams],
 * and maps [DismissDialog] to [NavigateUpEffect].
 */
object MfaEventMapper : EventMapper {

    /**
     * The submit event's fields are copied one-to-one into RegistrationParams, so any field added
     * to the event must also be passed here to reach the next screen.
     */
    override fun map(event: MfaEvent): NavigationEffect {
        // No else branch, so every MfaEvent subtype must be listed; a new subtype stops this
        // from compiling until it is mapped.
        return when (event) {
            is MfaSubmitEvent -> NavigateToDevicesEffect(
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
