package feature.config.model

import kotlinx.serialization.Serializable

/**
 * Информация о приложении из JSON.
 */
@Serializable
data class RemoteAppInfo(
    val storeId: String,
    val storeName: String,
    val bundleId: String,
    val iconUrl: String,
    val groupId: String,
    val priority: Int,
    val web: String,
    val qr: String
)
