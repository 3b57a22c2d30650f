package feature.config.model

import common.resource.RemoteResource
import core.appgroups.TinkoffApp

/**
 * Из JSON в информацию о приложении
 */
fun RemoteAppInfo.toAppInfo() = TinkoffApp(
    storeId,
    storeName,
    bundleId,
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
