package feature.mfa.state

import navigation.RegistrationParams

/**
 * Navigation effect carrying registration parameters.
 * @property content registration parameters forwarded from the MFA screen.
 */
class NavigateToDevicesEffect(
    val content: RegistrationParams
) : NavigationEffect
