/*
 * Holds one app group's latest-version links, optional banner and QR images, QR text, priority and
 * supported apps as an immutable value.
 */
package core.appgroups

import common.resource.ImageResource

data class AppGroup(
    val id: String,
    val title: String,
    val latestVersion: String,
    val latestVersionInternalLink: String,
    val latestVersionBannerIcon: ImageResource?,
    val latestVersionQrIcon: ImageResource?,
    val latestVersionQr: String,
    val latestTitleQr: String,
    val latestVersionExternalLink: String,
    val priority: Int,
    val supportedApps: List<TinkoffApp>,
)
