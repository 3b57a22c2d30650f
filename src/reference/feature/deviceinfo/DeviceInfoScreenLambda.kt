/*
 * Holds the arguments of one DeviceInfoContent call so the call can be repeated with a Composer.
 * invoke passes them back in the same order they were captured.
 */
package feature.deviceinfo

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import feature.devices.model.UserInfo
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList

/**
 * Restart scope that recomposes [DeviceInfoContent] with the captured arguments.
 */
internal class DeviceInfoScreenLambda(
    private val currentDevice: String,
    private val devices: ImmutableList,
    private val userInfo: UserInfo,
    private val query: (String) -> Unit,
    private val navigateUp: () -> Unit,
    private val modifier: Modifier,
    private val retry: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The stored changed value gets its lowest bit set before going through aO.a, while
     * defaultFlags is passed on as captured.
     */
    override fun invoke(composer: Composer, changed1: Int) {
        DeviceInfoContent(currentDevice, devices, userInfo, query, navigateUp, modifier, retry, composer, aO.a(changed or 1), defaultFlags)
    }
}
