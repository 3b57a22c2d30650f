package feature.apps.flow

import feature.apps.ui.AppsUiState

class AppTapReporter(
    private val reporter: InstallReporter,
    private val appId: String,
    private val state: AppsUiState,
) {

    suspend fun report() {
        // The retry hook runs before the statistics event is sent, so a failure in registerApp
        // means no tap gets tracked.
        reporter.retries.registerApp(appId)

        reporter.statistics.provideTracker().tmazingMainAppTap(
            installerversion = state.selectedDevice?.osVersion,
            platform = state.selectedDevice?.deviceFamily?.name,
            model = state.selectedDevice?.id,
            osversion = state.selectedDevice?.deviceModel,
            appstatus = null,
            appname = null,
            storeid = state.groups?.flatMap { it.apps }?.find { it.ownApp.appId == appId }?.ownApp?.storeName,
        )
    }
}
