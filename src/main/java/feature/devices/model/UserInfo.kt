package feature.devices.model

/**
 * Domain model for user information displayed in UI
 * Contains only what the screen needs: name and email
 */
data class UserInfo(
    val name: String,
    val email: String
)
