package feature.devices

/**
 * Carries the id that selectDevice stores and passes to login.
 */
data class SelectDevice(val uuid: String) : SessionAction
