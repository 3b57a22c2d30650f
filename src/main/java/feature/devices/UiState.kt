package feature.devices

import feature.devices.model.UserInfo
import kotlinx.a.a.b_2

data class UiState(
    val devices: b_2,
    val userInfo: UserInfo?,
    val selectedDevice: String,
) {
    companion object {
        /**
         * Nothing is selected at start, so selectedDevice is empty and userInfo null.
         */
        fun initial(): UiState = UiState(
            devices = androidx.compose.animation.c_2.h() as b_2,
            userInfo = null,
            selectedDevice = "",
        )
    }
}
