package feature.apps.install

import core.catalog.model.CatalogApp
import core.catalog.model.CatalogGroup
import feature.apps.data.store.ExceptionResult
import feature.apps.data.store.SuccessResult
import feature.apps.data.remote.result.UnknownResult
import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore
import feature.apps.install.model.ExceptionFailure
import kotlinx.a.a.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.applyChanges(
    presenter: AppListPresenter,
    installedApps: List<CatalogApp>,
    appGroups: List<CatalogGroup>,
    token: String,
    isInit: Boolean,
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
                app = it.first
            )
            // Apps with an unknown result are dropped, appearing in neither the error nor the
            // success list.
            UnknownResult -> null
        }
    }
    val (successGroups, errorGroups) = appsInStoreV2.partition { it.status !is ExceptionFailure }
    // Each group keeps only its first app by sort order
    val appsInStoreV3 = appGroups.map { group ->
        val inGroup = successGroups.filter { it.app.groupId == group.appId }
            .sortedWith(AppKeyComparator()).take(1)
        group to inGroup
    }
    // order and version are filled from latestVersion and priority respectively.
    val filteredAppGroups = appsInStoreV3.map { (it, x) ->
        AppGroup(
            id = it.appId,
            title = it.title,
            order = it.latestVersion,
            version = it.priority,
            latestVersionInternalLink = it.latestVersionInternalLink,
            latestVersionBannerIcon = it.latestVersionBannerIcon,
            latestVersionQrIcon = it.latestVersionQrIcon,
            latestVersionQr = it.latestVersionQr,
            latestTitleQr = it.latestTitleQr,
            latestVersionExternalLink = it.latestVersionExternalLink,
            appsInStore = c_2.b(x)

        )
    }
    val newEvents = mutableListOf<AppsAction>()
    // On init, groups with no app are left out; later loads emit every group, empty ones included.
    if (isInit) {
        newEvents.add(ItemListHolder(errorGroups))
        newEvents.add(ItemListHolderAlt(filteredAppGroups.filter { it.appsInStore.isNotEmpty() }))
    } else {
        newEvents.add(AppsLoadedWithErrors(errorGroups))
        newEvents.add(AppGroupsLoaded(filteredAppGroups))
    }
    newEvents.add(Toggle(false))


    // All events go out in one call so listeners see the lists and the indicator change together.
    presenter.emitEvents(*newEvents.toTypedArray())
}
