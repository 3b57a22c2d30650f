package feature.devices

/**
 * Closed set of session actions: InitAction, LogoutAction or SelectDevice only.
 */
sealed interface SessionAction

/**
 * Stateless singleton; toString gives "Init", which differs from the class name.
 */
data object InitAction : SessionAction {
    override fun toString() = "Init"
}

/**
 * Stateless singleton action; all instances compare equal under a fixed hash.
 */
data object LogoutAction : SessionAction {
    override fun toString() = "Logout"
}
