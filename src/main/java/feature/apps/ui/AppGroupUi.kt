package feature.apps.ui

import common.resource.AppInfo
import kotlinx.a.a.b_2

/**
 * Holds one group's web banner and QR install details; icons are nullable, and apps is kept as
 * b_2.
 */
data class AppGroupUi(
    val id: String,
    val title: String,
    val visibleWebBanner: Boolean,
    val latestWeb: String,
    val iconWeb: AppInfo?,
    val iconAppQr: AppInfo?,
    val visibleQr: Boolean,
    val qrTitle: String,
    val qrVersion: String,
    val latestQR: String,
    val priority: Int,
    val apps: b_2
)
