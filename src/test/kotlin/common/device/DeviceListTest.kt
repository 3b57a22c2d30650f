package common.device

import common.device.account.AccountStore
import common.device.flow.DeviceFlow
import common.device.flow.SharedDeviceState
import common.device.info.DeviceInfo
import core.apple.DeviceFamily
import core.device.ProcessRunner
import core.device.ProcessStatus
import core.di.commonModule
import core.di.coroutinesModule
import core.modules.Qualifiers
import java.io.BufferedReader
import java.io.File
import java.io.StringReader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The device list as the program polls it, over the device stand-in's folder (IDEVICE_STUB_DIR). */
class DeviceListTest {
    private val devices = File(System.getenv("IDEVICE_STUB_DIR")).apply { deleteRecursively(); mkdirs() }

    private fun plugIn(udid: String, deviceClass: String, name: String, type: String, version: String) =
        File(devices, udid).apply { mkdirs() }.resolve("info").writeText(
            "DeviceName: $name\nDeviceClass: $deviceClass\nProductName: iPhone OS\nProductType: $type\nProductVersion: $version\n"
        )

    @Test
    fun listFollowsPluggedDevicesAndSelection() = runBlocking {
        val koin = koinApplication { modules(commonModule, coroutinesModule, module { single { ProcessRunner } }) }.koin
        val store = koin.get<AccountStore>()
        val shared = SharedDeviceState(store, koin.get(Qualifiers.Default))
        suspend fun next(check: (List<DeviceInfo>) -> Boolean) = withTimeout(10_000) { shared().first(check) }

        assertEquals(emptyList<DeviceInfo>(), next { true })

        plugIn("00008110-001A2B3C4D5E801E", "iPhone", "Test iPhone", "iPhone14,2", "17.1")
        plugIn("00008027-000C19E23A80002E", "iPad", "Test iPad", "iPad8,1", "15.7")
        // A device kind the program does not show is left out, and polling goes on.
        plugIn("00008030-000000000000002E", "iPod", "Test iPod", "iPod9,1", "15.0")
        val two = next { it.isNotEmpty() }
        assertEquals(
            listOf(
                DeviceInfo("00008027-000C19E23A80002E", "Test iPad", DeviceFamily.iPad, "iPhone OS", "iPad8,1", "15.7"),
                DeviceInfo("00008110-001A2B3C4D5E801E", "Test iPhone", DeviceFamily.iPhone, "iPhone OS", "iPhone14,2", "17.1"),
            ),
            two,
        )

        File(devices, "00008027-000C19E23A80002E").deleteRecursively()
        assertEquals(listOf("00008110-001A2B3C4D5E801E"), next { it.size == 1 }.map { it.id })

        store.saveUserName("00008110-001A2B3C4D5E801E")
        assertEquals("00008110-001A2B3C4D5E801E", DeviceFlow(store).observe().first())
        koin.close()
    }

    @Test
    fun failedOrUnreadableToolOutputGivesNoDevice() {
        fun reader(text: String) = BufferedReader(StringReader(text))
        assertTrue(UdidParser.parseUdids(reader("ERROR: Unable to retrieve device list!"), ProcessStatus.ERROR).isEmpty())
        assertTrue(PlistParser.parsePlist(reader("No device found with udid X."), ProcessStatus.ERROR).isEmpty())
        assertTrue(PlistParser.parsePlist(reader("<plist><dict><key>A</key>"), ProcessStatus.SUCCESS).isEmpty())
    }
}
