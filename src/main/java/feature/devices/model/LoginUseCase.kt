package feature.devices.model

import common.device.account.DeviceStore

/**
 * Business logic for user login.
 */
class LoginUseCase(
    private val repository: DeviceStore
) {

    /**
     * Performs login with selected user name
     */
    suspend fun login(userName: String) {
        // Login only persists the chosen user name to the account store; no credential is checked
        // here.
        repository.saveSelectedUdid(userName)
    }
}
