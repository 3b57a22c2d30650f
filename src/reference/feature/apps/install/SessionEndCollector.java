/*
 * Collects user info values for an AppListPresenter. Each null value makes it publish the
 * Unauthorized status, and non-null values cause no action.
 */
package feature.apps.install;

import feature.devices.model.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class SessionEndCollector implements FlowCollector {
    private AppListPresenter presenter;

    SessionEndCollector(AppListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast accepts null, but any non-null value that is not a UserInfo throws
        // ClassCastException.
        UserInfo userInfo = (UserInfo) value;
        // A missing user means the session has ended.
        if (userInfo == null) {
            AppListPresenter.publishStatus(presenter, (AppsStatus) Unauthorized.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
