package feature.apps.install

import common.download.DownloadException
import common.download.FileResult
import common.download.ErrorResult
import common.download.DownloadProgress
import common.download.DownloadResult
import feature.apps.data.service.result.InstallFailure
import feature.apps.data.service.result.InvalidArchive
import feature.apps.data.store.StoreItem
import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore
import feature.apps.install.model.ErrorFailure
import feature.apps.install.model.InProgress
import feature.apps.install.model.InstallState
import feature.apps.install.model.Starting
import io.sentry.kotlin.multiplatform.Sentry
import kotlinx.collections.immutable.toImmutableList
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * One download-and-install run for the app with appId. getState is called again for every result,
 * so each list update starts from the latest state, not from a copy taken at the start.
 */
internal class DownloadAndInstall(
    private val presenter: AppListPresenter,
    private val archiveUrl: String,
    private val fileName: String,
    private val forceDownload: Boolean,
    private val getState: () -> State,
    private val appId: String,
    private val name: String,
    private val version: String
) {
    /**
     * Maps every download result to an install state, writes that state onto the app with appId,
     * emits the updated list and then, once a file has arrived, starts installation.
     */
    public suspend operator fun invoke() {
        // Results are handled one at a time. Installation runs inside this block, so a later
        // result waits until the install for a FileResult has finished.
        presenter.repository.download(archiveUrl, fileName, forceDownload).collect { result: DownloadResult ->

            //Стейт загрузки и установки (скачивание и распаковка)
            val state: InstallState = when (result) {
                is ErrorResult -> {
                    // Network failures get a connectivity hint; any other cause is reported to the
                    // error tracker before a generic message is shown.
                    val message = when (result.cause) {
                        is UnknownHostException,
                        is SocketTimeoutException,
                        is DownloadException,
                        is NoRouteToHostException,
                            -> "Проверьте подключение к интернету и попробуйте еще раз"

                        //Это реальная неожиданная ошибка, надо сообщить о ней в сентри
                        else                     -> {
                            Sentry.captureException(result.cause)
                            "Что-то пошло не так. Обновите T-Mazing, если ошибка остается, обратитесь в поддержку"
                        }
                    }
                    ErrorFailure(message)
                }

                is DownloadProgress -> InProgress(value = result.progress)
                is FileResult     -> Starting(appFile = result.file)
            }

            //Документ из сторе, из которого скачивается приложение
            var storeAppItem: StoreItem? = null

            //Маппим приложение, для которого производится поиск и установка.
            //Это и есть информация для отображения по ней в UI
            val updatedGroups: List<AppGroup> = getState().appGroups.map { appGroup ->
                //Проходимся по приложениям
                val updatedAppsInStore: List<AppInStore> = appGroup.appsInStore.map { appInStore ->
                    //Если найдено заданное приложение - обновляется его стейт
                    if (appInStore.ownApp.appId == appId) {
                        // Holds the store item of the last match; if no app matches, nothing is
                        // installed for this result.
                        storeAppItem = appInStore.store?.storeItem
                        appInStore.copy(status = state)
                    } else appInStore
                }
                // Every group is copied with a new list, even one without the app, so each emitted
                // list holds new group objects.
                appGroup.copy(appsInStore = updatedAppsInStore.toImmutableList())
            }

            //Апдейт списка приложений
            presenter.sendAction(AppGroupsLoaded(updatedGroups))

            // Without a matched store item, the state update above is still emitted, but no
            // install step runs.
            val storeItem = storeAppItem ?: return@collect
            //Если входной стейт был "Скачивание завершено" - приступить к установке и распаковке
            if (state is Starting) {
                // Installation starts only after a FileResult has been mapped to Starting;
                // progress and error results only update the list.
                val installResult = presenter.installApp(state.appFile, storeItem, appId, getState)
                // The repeat is passed true as its last argument, and this branch is taken only
                // while forceDownload is false.
                if (installResult is InvalidArchive) {
                    //Если произошла ошибка посреди распаковки архива, то пробуем скачать еще раз с полной перезаливкой
                    if (forceDownload.not()) {
                        // join suspends until the repeated load's job completes. Returning then
                        // skips the error update below for this result.
                        presenter.loadApp(appId, name, version, archiveUrl, getState, true).join()
                        return@collect
                    }
                }
                // Reached on InvalidArchive when forceDownload is already true, so no further
                // retry is attempted, or when the archive could not be prepared.
                if (installResult is InvalidArchive || installResult is InstallFailure) {
                    //Если произошла ошибка посреди распаковки архива при попытке скачать с полной перезаливкой, то показываем ошибку
                    val updatedAppsGroup: List<AppGroup> = getState().appGroups.map { appGroup ->
                        //Проходимся по приложениям
                        val updatedAppsInStore = appGroup.appsInStore.map { appInStore ->
                            //Если найдено заданное приложение - обновляется его стейт
                            if (appInStore.ownApp.appId == appId) {
                                // Overwrites whatever status the app has in the state read now
                                // with the message for this kind of failure.
                                appInStore.copy(
                                    status = ErrorFailure(
                                        if (installResult is InvalidArchive) "Не удалось скачать архив, попробуйте чуть позже"
                                        else "Ошибка установки,\nпопробуйте еще"
                                    )
                                )
                            } else appInStore
                        }
                        appGroup.copy(appsInStore = updatedAppsInStore.toImmutableList())
                    }

                    //Апдейт списка приложений
                    presenter.sendAction(AppGroupsLoaded(updatedAppsGroup))
                }
            }
        }
    }
}
