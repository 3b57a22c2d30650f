package feature.apps.install

import feature.devices.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes Unauthorized for every null, so repeated nulls publish it repeatedly.
 */
internal class SessionEndCollector(private val presenter: AppListPresenter) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        // A missing user means the session has ended.
        if (value == null) {
            presenter.publishStatus(Unauthorized)
        }
    }
}
