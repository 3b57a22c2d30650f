/*
 * Turns the device-list output into one DeviceUdid per line. An ERROR status, or any exception
 * while reading, is reported to Sentry and gives an empty list.
 */
package common.device

import core.device.ProcessStatus
import feature.apps.data.service.exeptions.ReadDeviceInfoException
import io.sentry.kotlin.multiplatform.Sentry
import java.io.BufferedReader

object UdidParser {
    fun parseUdids(reader: BufferedReader, status: ProcessStatus): List<DeviceUdid> {
        return try {
            when (status) {
                // The process's own output becomes the exception message, and the first catch
                // reports it.
                ProcessStatus.ERROR -> throw ReadDeviceInfoException(message = reader.readLines().joinToString("\n"))
                else -> reader.readLines().map(::DeviceUdid)
            }
        } catch (exception: ReadDeviceInfoException) {
            Sentry.captureException(exception)
            emptyList()
        } catch (exception: Exception) {
            val anyException =
                ReadDeviceInfoException(message = "Failed to reade device Udids. Message: ${exception.message}")
            Sentry.captureException(anyException)
            emptyList()
        }
    }
}
