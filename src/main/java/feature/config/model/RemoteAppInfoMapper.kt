package feature.config.model

import common.resource.RemoteResource
import common.resource.AppInfo
import core.appgroups.model.BundleId

/**
 * Из JSON в информацию о приложении
 */
fun RemoteAppInfo.toAppInfo() = AppInfo(
    storeId,
    storeName,
    BundleId(bundleId),
    RemoteResource(
        iconUrl.let {
            "https://store-api.example/api/v2/$it"
        }
    ),
    groupId,
    priority,
    web,
    qr
)
