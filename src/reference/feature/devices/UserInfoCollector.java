/*
 * For a DevicePickerViewModel, stores each emitted user info value, null included, in the view
 * model's UiState and leaves the other state fields as they are.
 */
package feature.devices;

import feature.devices.model.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

final class UserInfoCollector implements FlowCollector {
    private DevicePickerViewModel viewModel;

    UserInfoCollector(DevicePickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        UserInfo userInfo = (UserInfo) value;
        MutableStateFlow mutableState = DevicePickerViewModel.getMutableState(viewModel);
        Object current;
        UiState updated;
        // Retry until the state is replaced atomically.
        do {
            current = mutableState.c();
            // Flag 5 keeps the current first and third fields, so the null first argument is only
            // a placeholder. Only the user info is replaced, and it may itself be null.
            updated = UiState.copy$default((UiState) current, null, userInfo, null, 5);
        } while (!mutableState.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
