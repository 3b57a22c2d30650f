package feature.apps.ui

import common.resource.ImageResource
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds one group's web banner and QR install details; icons are nullable, and apps is kept as
 * an ImmutableList.
 */
data class AppGroupUi(
    val id: String,
    val title: String,
    val visibleWebBanner: Boolean,
    val latestWeb: String,
    val iconWeb: ImageResource?,
    val iconAppQr: ImageResource?,
    val visibleQr: Boolean,
    val qrTitle: String,
    val qrVersion: String,
    val latestQR: String,
    val priority: Int,
    val apps: ImmutableList<AppUi>
)
