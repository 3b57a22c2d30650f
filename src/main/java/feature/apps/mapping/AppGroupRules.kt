/*
 * Rules that decide which promotional cards an app group may show, plus the lookup for a store
 * variant's display version.
 */
package feature.apps.mapping

import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore

fun hasWebBanner(group: AppGroup): Boolean =
    group.latestWeb.isNotBlank() && group.bannerIcon != null

fun versionOf(inStore: AppInStore): String =
    inStore.store?.storeItem?.metadata?.bundleShortVersionString ?: ""

fun hasQrCard(group: AppGroup): Boolean =
    group.latestQR.isNotBlank() &&
            group.qrIcon != null &&
            group.qrVersion.isNotBlank() &&
            group.qrTitle.isNotBlank()

/**
 * True when any store variant's version equals latestVersion; DefaultAppsMapper then hides both
 * the web and QR cards.
 */
fun hasMatchingVariant(group: AppGroup): Boolean =
    group.appsInStore.any {
        it.store?.storeItem?.metadata?.bundleShortVersionString == group.latestVersion
    }
