package feature.apps.install

import core.appgroups.AppGroup
import feature.config.model.TMazingConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * getState is a function, so the collectors read the state that is current at each call, not the
 * state at construction.
 */
internal class AppsSubscriptions(
    private val presenter: AppListPresenter,
    private val init: Init,
    private val getState: () -> State
) {
    /**
     * Starts four sibling coroutines in the given scope and returns only the last one's job;
     * cancelling that job leaves the other three running.
     */
    public suspend operator fun invoke(scope: CoroutineScope): Job {
        //Подписка на события
        scope.launch {
            // Subscribes to events in its own coroutine so loading the config does not wait for
            // events.
            presenter.signedInUserFlow().collect(SessionEndCollector(presenter))
        }

        //Запуск скачивания конфигурации и стора
        scope.launch {
            val loadedConfig: TMazingConfig = presenter.config.loadConfig()
            val supportedApps =
                loadedConfig.groups.flatMap(AppGroup::supportedApps)
            // Apps from all groups are flattened into one list and published together with the
            // groups; the store look-up is made for the account's DSID.
            presenter.publishApps(init.directoryServiceId, loadedConfig.groups, supportedApps)
        }
        
        //События карточки приложения
        scope.launch {
            // Consecutive equal device lists are skipped. flatMapMerge keeps earlier inner flows
            // running when a new list arrives, up to its default concurrency of 16, whereas
            // flatMapLatest would cancel them.
            presenter.sharedDeviceList()
                .distinctUntilChanged()
                .flatMapMerge(transform = AppsFlowLambda(presenter))
                .collect(SelectDeviceCollector(presenter, getState))
        }

        // The returned job covers only this collector.
        return scope.launch { CollectAppsLambda(presenter)(this) }
    }
}
