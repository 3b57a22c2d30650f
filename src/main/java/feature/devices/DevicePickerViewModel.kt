package feature.devices

import common.device.flow.LogoutUseCase
import common.device.flow.SignedInUserFlow
import common.device.flow.SharedDeviceList
import feature.devices.model.LoginUseCase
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
    private val repository: SharedDeviceList,
    private val navigator: LoginUseCase,
    private val userStore: SignedInUserFlow,
    private val deviceSource: LogoutUseCase
) : AppEvent {

    /**
     * State starts from UiState.initial() and is exposed read-only through state.
     */
    private val mutableState = MutableStateFlow(UiState.initial())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Buffered so sends do not suspend until the buffer fills.
     */
    private val events = Channel<AppEvent>(Channel.BUFFERED)

    init {
        events.receiveAsFlow()
    }

    fun onAction(action: SessionAction) {
        when (action) {
            InitAction -> {
                // Each InitAction starts new collectors, so sending it twice collects both flows
                // twice.
                scope.launch { userStore().collect { userInfo -> mutableState.update { it.copy(userInfo = userInfo) } } }
                scope.launch {
                    repository().collect { list ->
                        mutableState.update { it.copy(devices = list.toImmutableList()) }
                        // Falls back to the first device when the selected one is no longer listed.
                        if (list.isNotEmpty() && !isSelectedDeviceIn(state.value, list)) selectDevice(list.first().id)
                    }
                }
            }

            LogoutAction -> {
                scope.launch {
                    deviceSource.logout()
                }
            }

            else -> {
                // Actions other than InitAction, LogoutAction and SelectDevice fall through and
                // are ignored.
                when (action) {
                    is SelectDevice -> selectDevice(action.uuid)
                    else -> Unit
                }
            }
        }
    }

    private fun selectDevice(uuid: String) {
        scope.launch {
            navigator.login(uuid)
        }
        // The state update runs right after the launch, so selectedDevice changes without waiting
        // for login to finish.
        mutableState.update { item ->
            item.copy(
                selectedDevice = uuid
            )
        }
    }
}
