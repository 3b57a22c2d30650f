package feature.apps.install.model

import common.resource.ImageResource
import kotlinx.collections.immutable.ImmutableList

data class AppGroup(
    val id: String,
    val title: String,
    val latestVersion: String,
    val priority: Int,
    val latestWeb: String,
    val bannerIcon: ImageResource?,
    val qrIcon: ImageResource?,
    val qrTitle: String,
    val qrVersion: String,
    val latestQR: String,
    val appsInStore: ImmutableList<AppInStore>
) {
    /**
     * Only the store names of appsInStore are logged, via AppTitleMapper, so the log line stays
     * short; qrTitle and qrVersion are left out.
     */
    override fun toString(): String {
        return "group: " +
            "id ='$id' " +
            "title ='$title' " +
            "latestVersion = '$latestVersion'" +
            " priority = '$priority' " +
            "latestWeb = '$latestWeb' " +
            "bannerIcon = '$bannerIcon" +
            "qrIcon = '$qrIcon" +
            "latestQR = '$latestQR' " +
            "appsInStore[" +
            "${appsInStore.joinToString(
                separator = " | ",
                transform = AppTitleMapper
            )}]"
    }
}
