/*
 * Sends analytics events through the tracker from StatistProvider, each one inside a coroutine
 * launched on the given scope. The collect methods start long-running collectors that send one
 * event per flow emission. The report methods and sendIfIdPresent send a single event built from
 * an AppsUiState snapshot. Device fields come from state.selectedDevice, and package lists are
 * built from the app items of every group. reportRepeatInstallTap also raises the per-app count in
 * the RetryTracker it is given.
 */
package feature.apps.flow

import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import feature.statist.StatistProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class InstallReporter(
  internal val statistics: StatistProvider,
  private val scope: CoroutineScope,
  internal val retries: RetryTracker
) {
  /**
   * Each call launches a new collector that runs until the flow ends or the scope is cancelled, so
   * passing the same flow twice reports every emission twice. Only the list size is sent, for
   * example 3 for three shown apps, and the device fields stay null.
   */
  fun collectShown(shownAppsFlow: Flow<List<AppUi>>) {
    scope.launch {
      shownAppsFlow.collect { apps ->
        statistics.provideTracker().appsOnScreen(null, null, null, null, null, apps.size)
      }
    }
  }

  /**
   * Each tapped app sends an install-start event named by its ownApp.storeName, with null device
   * fields.
   */
  fun collectTap(tappedAppsFlow: Flow<AppUi>) {
    scope.launch {
      tappedAppsFlow.collect { app ->
        statistics.provideTracker()
          .appInstallStart(
            os = null,
            deviceModel = null,
            deviceRegion = null,
            make = null,
            model = null,
            packageName = app.ownApp.storeName
          )
      }
    }
  }

  /**
   * Each emitted app sends an install-complete event carrying its storeName, with null device
   * fields.
   */
  fun collectRetry(retryingAppsFlow: Flow<AppUi>) {
    scope.launch {
      retryingAppsFlow.collect { app ->
        statistics.provideTracker()
          .appInstallComplete(
            os = null,
            deviceModel = null,
            deviceRegion = null,
            make = null,
            model = null,
            packageName = app.ownApp.storeName
          )
      }
    }
  }

  /**
   * With no selectedDevice, every device field is sent as null, and model is null in any case.
   */
  fun reportInstallComplete(state: AppsUiState, storeName: String) {
    scope.launch {
      statistics.provideTracker()
        .appInstallComplete(
          os = state.selectedDevice?.osVersion,
          deviceModel = state.selectedDevice?.deviceFamily?.name,
          deviceRegion = state.selectedDevice?.id,
          make = state.selectedDevice?.deviceModel,
          model = null,
          packageName = storeName
        )
    }
  }

  fun reportRepeatInstallTap(state: AppsUiState, appId: String) {
    // If groups is null or no item has this appId, the IllegalArgumentException is thrown inside
    // the launched coroutine. Neither the retry count nor the event is then recorded, and the
    // error goes to the scope rather than to the caller.
    scope.launch {
      // The app is searched for across the app items of every group. The first item whose
      // appId matches the given appId wins.
      val tappedApp =
        state.groups
          ?.flatMap { it.apps }
          ?.find { it.ownApp.appId == appId }
          ?.ownApp
          ?: throw IllegalArgumentException(
            "Установка приложения с id $appId, которого нет в списке ${state.groups?.flatMap {
              it.apps
            }}"
          )

      // The count rises only if registerApp already created a record for this id; otherwise
      // nothing changes, but the event is still sent.
      retries.incrementRetries(tappedApp.appId)

      statistics.provideTracker()
        .tmazingMainAppRepeatinstallTap(
          os = state.selectedDevice?.osVersion,
          deviceModel = state.selectedDevice?.deviceFamily?.name,
          deviceRegion = state.selectedDevice?.id,
          make = state.selectedDevice?.deviceModel,
          model = null,
          packageName = tappedApp.storeName
        )
    }
  }

  fun reportQrShown(qrTitle: String, state: AppsUiState) {
    scope.launch {
      // packageList holds the storeName of every app across all groups, in group order, and is
      // empty when groups is null; qrTitle is sent as us_id.
      statistics.provideTracker()
        .tmazingMainQrShown(
          os = state.selectedDevice?.deviceModel,
          make = "",
          model = "",
          deviceModel = state.selectedDevice?.deviceFamily?.name,
          deviceRegion = state.selectedDevice?.osVersion,
          packageList =
            (state.groups?.flatMap { it.apps } ?: listOf()).map { it.ownApp.storeName }
              .toTypedArray(),
          us_id = qrTitle
        )
    }
  }

  fun reportQrTap(url: String, state: AppsUiState) {
    // An empty url sends nothing and launches no coroutine.
    if (url.isNotEmpty()) {
      scope.launch {
        statistics.provideTracker()
          .tmazingMainQrTap(
            os = state.selectedDevice?.deviceModel,
            make = null,
            model = null,
            deviceModel = state.selectedDevice?.deviceFamily?.name,
            deviceRegion = state.selectedDevice?.osVersion,
            packageList =
              (state.groups?.flatMap { it.apps } ?: listOf()).map { it.ownApp.storeName }
                .toTypedArray(),
            us_id =
              state.groups?.find {
                // An empty qrVersion never matches, even when url is empty. The caller already
                // returns early on an empty url. If no group matches, us_id is sent as null.
                it.qrVersion.isNotEmpty() &&
                  it.qrVersion == url
              }?.latestQR
          )
      }
    }
  }

  /**
   * The banner title goes out as us_id, together with the same storeName list used by the QR
   * events.
   */
  fun reportBannerShown(title: String, state: AppsUiState) {
    scope.launch {
      statistics.provideTracker()
        .tmazingMainBannerShown(
          os = state.selectedDevice?.deviceModel,
          deviceModel = null,
          deviceRegion = null,
          make = state.selectedDevice?.deviceFamily?.name,
          model = state.selectedDevice?.osVersion,
          packageList =
            (state.groups?.flatMap { it.apps } ?: listOf()).map { it.ownApp.storeName }
              .toTypedArray(),
          us_id = title
        )
    }
  }

  /**
   * An empty pushId sends nothing and launches no coroutine; otherwise pushId is sent as us_id of
   * a push-click event.
   */
  fun sendIfIdPresent(pushId: String, state: AppsUiState) {
    if (pushId.isNotEmpty()) {
      scope.launch {
        statistics.provideTracker()
          .PUSHClick(
            os = state.selectedDevice?.deviceModel,
            deviceModel = null,
            deviceRegion = null,
            make = state.selectedDevice?.deviceFamily?.name,
            model = state.selectedDevice?.osVersion,
            packageList =
              (state.groups?.flatMap { it.apps } ?: listOf()).map { it.ownApp.storeName }
                .toTypedArray(),
            us_id = pushId
          )
      }
    }
  }
}
