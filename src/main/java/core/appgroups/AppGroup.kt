package core.appgroups

import common.resource.AppInfo

/**
 * Icons are nullable while every link, version and QR string is required, so a group without icons
 * still carries all text fields.
 */
data class AppGroup(
    val id: String,
    val title: String,
    val latestVersion: String,
    val latestVersionInternalLink: String,
    val latestVersionBannerIcon: AppInfo?,
    val latestVersionQrIcon: AppInfo?,
    val latestVersionQr: String,
    val latestTitleQr: String,
    val latestVersionExternalLink: String,
    val priority: Int,
    val supportedApps: List<TinkoffApp>,
)
