/*
 * Serializable record of an Apple ID user's ids, names and password token.
 */
package common.auth.apple.model

import kotlinx.serialization.Serializable

@Serializable
class AppleIdUserLocal(
    val dsPersonId: String,
    val appleId: String,
    val firstName: String,
    val lastName: String,
    val passwordToken: String
)
