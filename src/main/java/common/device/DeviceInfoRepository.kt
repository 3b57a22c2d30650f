/*
 * Polls the connected Apple devices and turns each one into a SelectableDevice. A flow loops
 * without end, and each pass runs the device-list command through ProcessRunner and parses its
 * output into udids. It then runs the info command once per udid and parses the plist output into
 * a key map. Devices missing any required key are dropped, so a pass can emit an empty list. The
 * whole loop runs on the injected context.
 */
package common.device

import common.device.selection.SelectableDevice
import core.device.DeviceTools
import core.device.ProcessRunner
import app.system.OsType
import app.system.SystemInfo
import core.apple.DeviceFamily
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeviceInfoRepository internal constructor(
    private val context: CoroutineContext,
    private val processRunner: ProcessRunner
) : DeviceInfoSource {

    override fun observeDeviceInfos(): Flow<List<SelectableDevice>> {
        // Re-reads the connected devices every 2 seconds.
        return flow {
            // The loop never exits on its own and stops only when the collecting coroutine is
            // cancelled.
            while (true) {
                emit(readDeviceInfos())
                delay(2000L)
            }
        }.flowOn(context = context)
    }

    /**
     * Runs one process for the device list plus one per udid, each blocking the calling thread
     * until its output is parsed.
     */
    private fun readDeviceInfos(): List<SelectableDevice> {
        return processRunner
            .run(
                args = DeviceTools.deviceListArgs,
                onResult = UdidParser::parseUdids
            )
            .mapNotNull { deviceUdid ->
                val deviceInfo = when (SystemInfo.osType) {
                    // On Windows, chcpArgs runs ahead of the info command in one pipeline; other
                    // systems run the info command alone, with the udid appended to the info args
                    // either way.
                    OsType.WINDOWS -> processRunner.runPipeline(
                        arrayOf(DeviceTools.chcpArgs, arrayOf(*DeviceTools.infoArgs, deviceUdid.udid)),
                        onResult = PlistParser::parsePlist
                    )
                    else -> processRunner.run(
                        arrayOf(*DeviceTools.infoArgs, deviceUdid.udid),
                        onResult = PlistParser::parsePlist
                    )

                }

                // Each value is read with as?, so a missing key or a value of another type gives
                // null instead of throwing; an emptyParams map from a failed parse makes every
                // field null.
                val uniqueDeviceID = (deviceInfo["UniqueDeviceID"] as? String)?.let(::DeviceUdid)
                val deviceName = deviceInfo["DeviceName"] as? String
                // A DeviceClass value that matches no DeviceFamily constant (an iPod, a Watch) gives
                // null, so that device is skipped and the polling goes on.
                val deviceFamily = when (val deviceClass = deviceInfo["DeviceClass"] as? String) {
                    null -> null
                    else -> DeviceFamily.entries.firstOrNull { it.name == deviceClass }
                }
                val productName = deviceInfo["ProductName"] as? String
                val productType = deviceInfo["ProductType"] as? String
                val productVersion = deviceInfo["ProductVersion"] as? String

                // All six values must be present; a device whose plist lacks ProductVersion, for
                // example, maps to null here and mapNotNull drops it from the emitted list.
                when {
                    uniqueDeviceID != null
                            && deviceName != null
                            && deviceFamily != null
                            && productName != null
                            && productType != null
                            && productVersion != null -> SelectableDevice(
                        uniqueDeviceID = uniqueDeviceID,
                        deviceName = deviceName,
                        deviceFamily = deviceFamily,
                        productName = productName,
                        productType = productType,
                        productVersion = productVersion
                    )
                    else -> null
                }
            }
    }
}
