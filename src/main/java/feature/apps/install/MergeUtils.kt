package feature.apps.install

import common.device.info.DeviceInfo
import feature.apps.install.model.AppGroup
import kotlinx.collections.immutable.toImmutableList

fun DeviceInfo.toModel(selected: Boolean): Device {
    return Device(
        id,
        deviceName,
        deviceFamily,
        osName,
        type,
        version,
        selected
    )
}

/**
 * Merges two group lists by id: groups present in both get the apps of both,
 * the rest are appended, and the result is sorted.
 */
fun mergeLists(older: List<AppGroup>, newer: List<AppGroup>): List<AppGroup> {
    // Groups whose id is only in older are dropped here and re-added through missingOlder below.
    val updatedOlder = older.mapNotNull { olderItem ->
        newer.find { it.id == olderItem.id }?.let { newerMatchingItem ->
            olderItem.copy(
                appsInStore = (olderItem.appsInStore + newerMatchingItem.appsInStore).toImmutableList()
            )
        }
    }
    // Each lookup scans the other list, so cost grows with the product of the two sizes.
    val missingNewer = newer.filter { newerItem -> older.none { it.id == newerItem.id } }
    val missingOlder = older.filter { olderItem -> newer.none { it.id == olderItem.id } }

    // Example: older ids [1,2], newer ids [2,3] give 2 with apps merged, 3 from newer and 1 from
    // older, then sorted.
    return (
            updatedOlder + missingNewer + missingOlder
            ).sortedWith(AppIdComparator())
}
