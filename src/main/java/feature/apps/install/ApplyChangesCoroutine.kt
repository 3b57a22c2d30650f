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
    installedApps: List<CatalogApp>,
    appGroups: List<CatalogGroup>,
    token: String,
    isRetry: Boolean,
) {
    // The loading indicator is switched on here and switched off only by the final Toggle(false)
    // in the same batch; a throw in between leaves it on.
    presenter.emitEvent(Toggle(true))
    // Fetches run concurrently, one per installed app; awaitAll fails as soon as any fetch throws.
    val appGroupUrlMap = installedApps.map { app ->
        async {
            app to presenter.repository.fetchAppInfo(app.appId, token)
        }
    }.awaitAll()

    val appsInStoreV2 = appGroupUrlMap.mapNotNull {
        when (val x = it.second) {
            is SuccessResult -> AppInStore(x, it.first)
            is ExceptionResult -> AppInStore(
                null,
                status = ExceptionFailure(x.exception),
                ownApp = it.first
            )
            // Apps with an unknown result are dropped, appearing in neither the error nor the
            // success list.
            UnknownResult -> null
        }
    }
    val (successGroups, errorGroups) = appsInStoreV2.partition { it.status !is ExceptionFailure }
    // Each group keeps only its first app by sort order
    val appsInStoreV3 = appGroups.map { group ->
        val inGroup = successGroups.filter { it.ownApp.groupId == group.id }
            .sortedWith(AppKeyComparator()).take(1)
        group to inGroup
    }
    // The web link and QR details of the configured group come along: the QR card shows
    // latestTitleQr as its title and latestVersionQr as its version.
    val filteredAppGroups = appsInStoreV3.map { (it, x) ->
        AppGroup(
            id = it.id,
            title = it.title,
            latestVersion = it.latestVersion,
            priority = it.priority,
            latestWeb = it.latestVersionInternalLink,
            bannerIcon = it.latestVersionBannerIcon,
            qrIcon = it.latestVersionQrIcon,
            packageName = it.latestVersionQr,
            description = it.latestTitleQr,
            latestQR = it.latestVersionExternalLink,
            appsInStore = x.toImmutableList()

        )
    }
    val newEvents = mutableListOf<AppsAction>()
    // On a retry, groups with no app are left out and the rest merged into the shown ones; the
    // first load emits every group, empty ones included.
    if (isRetry) {
        newEvents.add(AppsReloadedWithErrors(errorGroups))
        newEvents.add(AppGroupsReloaded(filteredAppGroups.filter { it.appsInStore.isNotEmpty() }))
    } else {
        newEvents.add(AppsLoadedWithErrors(errorGroups))
        newEvents.add(AppGroupsLoaded(filteredAppGroups))
    }
    newEvents.add(Toggle(false))


    // All events go out in one call so listeners see the lists and the indicator change together.
    presenter.emitEvents(*newEvents.toTypedArray())
}
