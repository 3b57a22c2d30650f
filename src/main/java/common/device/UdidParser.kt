package common.device

import core.device.ProcessStatus
import feature.apps.data.service.exeptions.ReadDeviceInfoException
import io.sentry.e.a.f_2
import java.io.BufferedReader

object UdidParser {
    fun parseUdids(reader: BufferedReader, status: ProcessStatus): List<DeviceUDID> {
        return try {
            when (status) {
                // A failed process is reported with its output, then treated as no devices.
                ProcessStatus.ERROR -> throw ReadDeviceInfoException(message = reader.readLines().joinToString("\n"))
                else -> reader.readLines().map(::DeviceUDID)
            }
        } catch (exception: ReadDeviceInfoException) {
            f_2.a(exception)
            emptyList()
        } catch (exception: Exception) {
            val anyException =
                ReadDeviceInfoException(message = "Failed to reade device Udids. Message: ${exception.message}")
            f_2.a(anyException)
            emptyList()
        }
    }
}
