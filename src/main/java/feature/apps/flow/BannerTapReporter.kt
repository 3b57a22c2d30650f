package feature.apps.flow

import feature.apps.ui.AppsUiState

class BannerTapReporter(
    private val reporter: InstallReporter,
    private val state: AppsUiState,
    private val link: String,
) {

    suspend fun report() {
        val stats = reporter.statistics.provideTracker()
        // An empty link never matches, because groups with an empty latestWeb link are
        // skipped. When nothing matches, appname is sent as null.
        val group = state.groups
            ?.find { it.latestWeb.isNotEmpty() && it.latestWeb == link }
        // This lists the store name of every app in every group, with no de-duplication, and gives
        // an empty array when groups is null.
        val stores = state.groups?.flatMap { it.apps }.orEmpty()
            .map { it.ownApp.storeName }
            .toTypedArray()

        stats.tmazingMainBannerTap(
            model = state.selectedDevice?.deviceModel,
            osversion = null,
            platform = state.selectedDevice?.deviceFamily?.name,
            installerversion = state.selectedDevice?.osVersion,
            hasinstallerupdate = null,
            appname = group?.id,
            storeIds = stores,
        )
    }
}
