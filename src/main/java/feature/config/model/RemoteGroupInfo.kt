package feature.config.model

import kotlinx.serialization.Serializable

/**
 * Информация о группе из JSON.
 */
@Serializable
data class RemoteGroupInfo(
    val id: String,
    val title: String,
    val latestVersion: String,
    val latestWeb: String,
    val iconWeb: String?,
    val iconQr: String?,
    val titleQr: String,
    val versionQr: String,
    val latestQR: String,
    val priority: Int,
    val supportedApps: List<RemoteAppInfo>
)
