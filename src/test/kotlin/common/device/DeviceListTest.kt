/*
 * Feeds fixed text to the udid and plist parsers and expects an empty result when the tool reports
 * ERROR or when the plist is cut off.
 */
package common.device

import core.device.ProcessStatus
import java.io.BufferedReader
import java.io.StringReader
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the device list makes of the device tools' refusals and broken output. */
class DeviceListTest {
    @Test
    fun failedOrUnreadableToolOutputGivesNoDevice() {
        fun reader(text: String) = BufferedReader(StringReader(text))
        // An ERROR status gives no udids even though the reader has text.
        assertTrue(UdidParser.parseUdids(reader("ERROR: Unable to retrieve device list!"), ProcessStatus.ERROR).isEmpty())
        assertTrue(PlistParser.parsePlist(reader("No device found with udid X."), ProcessStatus.ERROR).isEmpty())
        // A SUCCESS status with an unclosed plist still gives an empty result, not a partial one.
        assertTrue(PlistParser.parsePlist(reader("<plist><dict><key>A</key>"), ProcessStatus.SUCCESS).isEmpty())
    }
}
