/*
 * For a DevicePickerViewModel, writes each emitted device list into the view model's UiState. It
 * then selects the first listed device whenever the current selection is missing from the new
 * list.
 */
package feature.devices;

import common.device.info.DeviceInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

final class DeviceListCollector implements FlowCollector {
    private DevicePickerViewModel viewModel;

    DeviceListCollector(DevicePickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        MutableStateFlow mutableState = DevicePickerViewModel.getMutableState(viewModel);
        Object current;
        UiState updated;
        // Retry until the state is replaced atomically.
        do {
            current = mutableState.c();
            // The nulls are placeholders: flag 6 tells copy$default to keep the current second and
            // third fields, so only the device list is replaced.
            updated = UiState.copy$default((UiState) current, (kotlinx.collections.immutable.ImmutableList) kotlinx.a.a.c_2.b((Iterable) list), null, null, 6);
        } while (!mutableState.compareAndSet(current, updated));
        // Falls back to the first device when the selected one is no longer listed.
        if (!list.isEmpty() && !DeviceUtils.isSelectedDeviceIn((UiState) viewModel.getState().c(), list)) {
            DevicePickerViewModel.selectDevice(viewModel, ((DeviceInfo) CollectionsKt.first(list)).getId());
        }
        return Unit.INSTANCE;
    }
}
