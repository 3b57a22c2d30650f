/*
 * Maps a deserialized group to an AppGroup, turning icon paths into store API URLs and mapping
 * each supported app in list order.
 */
package feature.config.model

import common.resource.RemoteResource
import core.appgroups.AppGroup

/**
 * Из JSON в информацию о группе
 */
fun RemoteGroupInfo.toGroupInfo() = AppGroup(
    id,
    title,
    latestVersion,
    latestWeb,
    iconWeb?.let {
        // A null icon path stays null, so no URL ending in the text null is built.
        RemoteResource(
            "https://store-api.example/api/v2/$iconWeb"
        )
    },
    iconQr?.let {
        RemoteResource(
            "https://store-api.example/api/v2/$iconQr"
        )
    },
    versionQr,
    titleQr,
    latestQR,
    priority,
    supportedApps.map { it.toAppInfo() }
)
