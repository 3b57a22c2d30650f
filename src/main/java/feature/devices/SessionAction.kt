package feature.devices

/**
 * Closed set of session actions: InitAction, LogoutAction or SelectDevice only.
 */
sealed interface SessionAction

data object InitAction : SessionAction {
    override fun toString() = "Init"
}

data object LogoutAction : SessionAction {
    override fun toString() = "Logout"
}
