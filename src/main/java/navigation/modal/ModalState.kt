/*
 * Holds at most one ModalRequest in a flow; setRequests replaces it and dismiss resets it to null.
 */
package navigation.modal

import kotlinx.coroutines.flow.MutableStateFlow

class ModalState {

    private val _requests = MutableStateFlow<ModalRequest?>(null)
    val requests get() = _requests

    fun dismiss() {
        _requests.value = null
    }

    fun setRequests(entry: ModalRequest) {
        _requests.value = entry
    }
}
