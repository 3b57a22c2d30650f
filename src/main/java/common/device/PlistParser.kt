/*
 * Turns the output of the device info command into a key-value map, reading all lines first and
 * joining them with newlines. An ERROR status, or XML that fails to parse, is reported to Sentry
 * and gives emptyParams instead of throwing.
 */
package common.device

import core.device.ProcessStatus
import core.network.emptyParams
import feature.apps.data.service.exeptions.ReadDeviceInfoException
import io.sentry.kotlin.multiplatform.Sentry
import java.io.BufferedReader
import xmlwise.Plist
import xmlwise.XmlParseException

object PlistParser {
    fun parsePlist(reader: BufferedReader, status: ProcessStatus): Map<String, Any> {
        val lines = reader.readLines()
        return try {
            when (status) {
                ProcessStatus.ERROR -> throw ReadDeviceInfoException(message = lines.joinToString("\n"))
                else -> Plist.fromXml(lines.joinToString("\n"))!!
            }
        } catch (exception: XmlParseException) {
            Sentry.captureException(ReadDeviceInfoException(message = "Failed to parse plist (device info) with text:\n $lines"))
            // Callers then find every key missing and skip the device.
            emptyParams
        } catch (exception: ReadDeviceInfoException) {
            Sentry.captureException(exception)
            emptyParams
        }
    }
}
