/*
 * Keeps the device picker's screen state in a StateFlow and responds to actions by launching
 * coroutines in the supplied scope. InitAction starts collecting the signed-in user and the device
 * list into that state. SelectDevice actions and the list's fallback both go through selectDevice.
 * LogoutAction only launches the logout use case.
 */
package feature.devices

import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import common.device.flow.SharedDeviceList
import feature.devices.model.SelectDeviceUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DevicePickerViewModel(
    private val scope: CoroutineScope,
    private val deviceList: SharedDeviceList,
    private val selectDeviceUseCase: SelectDeviceUseCase,
    private val signedInUser: SignedInUserFlow,
    private val logoutUseCase: LogoutUseCase
) : DevicePickerEvent {

    /**
     * Every write goes through update, so the two collectors and selectDevice each change their
     * own field of the copy without overwriting one another's.
     */
    private val mutableState = MutableStateFlow(UiState.initial())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private val events = Channel<DevicePickerEvent>(Channel.BUFFERED)

    init {
        events.receiveAsFlow()
    }

    fun onAction(action: DevicePickerAction) {
        when (action) {
            // Each InitAction starts another pair of collectors, and they all keep writing the
            // same state.
            InitAction -> {
                scope.launch { signedInUser().collect { userInfo -> mutableState.update { it.copy(userInfo = userInfo) } } }
                scope.launch {
                    // If "b" is selected and the list arrives as [a, c], "a" becomes selected. An
                    // empty list keeps the current selection.
                    deviceList().collect { list ->
                        mutableState.update { it.copy(devices = list.toImmutableList()) }
                        // Falls back to the first device when the selected one is no longer listed.
                        if (list.isNotEmpty() && !isSelectedDeviceIn(state.value, list)) selectDevice(list.first().id)
                    }
                }
            }

            LogoutAction -> {
                scope.launch {
                    logoutUseCase.logout()
                }
            }

            else -> {
                // Action types other than SelectDevice are ignored here.
                when (action) {
                    is SelectDevice -> selectDevice(action.udid)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Callers get no result or error back from the launched use case.
     */
    private fun selectDevice(udid: String) {
        scope.launch {
            selectDeviceUseCase.selectDevice(udid)
        }
        // The state update runs right after the launch, so selectedDevice changes without waiting
        // for the selection to be saved.
        mutableState.update { item ->
            item.copy(
                selectedDevice = udid
            )
        }
    }
}
