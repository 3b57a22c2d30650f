package feature.apps.install

import core.appgroups.AppGroup as CatalogGroup
import core.appgroups.TinkoffApp as CatalogApp
import feature.apps.data.store.ExceptionResult
import feature.apps.data.store.SuccessResult
import feature.apps.data.store.UnknownResult
import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore
import feature.apps.install.model.ExceptionFailure
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.applyChanges(
    presenter: AppListPresenter,
    apps: List<CatalogApp>,
    appGroups: List<CatalogGroup>,
    dsid: String,
    isRetry: Boolean,
) {
    // The loading indicator is switched on here and switched off only by the final Toggle(false)
    // in the same batch; a throw in between leaves it on.
    presenter.sendAction(Toggle(true))
    // Fetches run concurrently, one per listed app; awaitAll fails as soon as any fetch throws.
    val storeResults = apps.map { app ->
        async {
            app to presenter.repository.fetchAppInfo(app.appId, dsid)
        }
    }.awaitAll()

    val appsInStore = storeResults.mapNotNull {
        when (val result = it.second) {
            is SuccessResult -> AppInStore(result, it.first)
            is ExceptionResult -> AppInStore(
                null,
                status = ExceptionFailure(result.exception),
                ownApp = it.first
            )
            // Apps with an unknown result are dropped, appearing in neither the error nor the
            // success list.
            UnknownResult -> null
        }
    }
    val (foundApps, failedApps) = appsInStore.partition { it.status !is ExceptionFailure }
    // Each group keeps only its first app by sort order
    val groupsWithApps = appGroups.map { group ->
        val inGroup = foundApps.filter { it.ownApp.groupId == group.id }
            .sortedWith(AppKeyComparator()).take(1)
        group to inGroup
    }
    // The web link and QR details of the configured group come along: the QR card shows
    // latestTitleQr as its title and latestVersionQr as its version.
    val loadedGroups = groupsWithApps.map { (group, groupApps) ->
        AppGroup(
            id = group.id,
            title = group.title,
            latestVersion = group.latestVersion,
            priority = group.priority,
            latestWeb = group.latestVersionInternalLink,
            bannerIcon = group.latestVersionBannerIcon,
            qrIcon = group.latestVersionQrIcon,
            qrVersion = group.latestVersionQr,
            qrTitle = group.latestTitleQr,
            latestQR = group.latestVersionExternalLink,
            appsInStore = groupApps.toImmutableList()

        )
    }
    val actions = mutableListOf<AppsAction>()
    // On a retry, groups with no app are left out and the rest merged into the shown ones; the
    // first load emits every group, empty ones included.
    if (isRetry) {
        actions.add(AppsReloadedWithErrors(failedApps))
        actions.add(AppGroupsReloaded(loadedGroups.filter { it.appsInStore.isNotEmpty() }))
    } else {
        actions.add(AppsLoadedWithErrors(failedApps))
        actions.add(AppGroupsLoaded(loadedGroups))
    }
    actions.add(Toggle(false))


    // All events go out in one call so listeners see the lists and the indicator change together.
    presenter.sendActions(*actions.toTypedArray())
}
