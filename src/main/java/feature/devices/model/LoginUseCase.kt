package feature.devices.model

import common.device.account.AccountStore

/**
 * Business logic for user login.
 */
class LoginUseCase(
    private val repository: AccountStore
) {

    /**
     * Performs login with selected user name
     */
    suspend fun login(userName: String) {
        // Login only persists the chosen user name to the account store; no credential is checked
        // here.
        repository.saveUserName(userName)
    }
}
