/*
 * Builds argument arrays for the bundled libimobiledevice command-line tools, which callers then
 * run as processes. The tool paths are fixed when the object is first used, and the tools are made
 * executable at that moment. Arrays that end in "--udid" carry no device id, so the caller must
 * append one. installArgs already includes the id and picks the install syntax for macOS or
 * Windows, falling back to an empty array on any other system.
 */
package core.device

import app.system.OsType
import app.system.SystemInfo
import java.io.File

object DeviceTools {
    private val toolsDir = System.getProperty("compose.application.resources.dir") + "/imobiledevice"
    private val ideviceIdPath = "$toolsDir/idevice_id"
    private val ideviceInfoPath = "$toolsDir/ideviceinfo"
    private val ideviceInstallerPath = "$toolsDir/ideviceinstaller"

    init {
        File(ideviceIdPath).setExecutable(true)
        File(ideviceInfoPath).setExecutable(true)
        File(ideviceInstallerPath).setExecutable(true)
    }

    val deviceListArgs = arrayOf(ideviceIdPath, "--list")

    fun listAppsArgs(): Array<String> {
        return when (SystemInfo.osType) {
            OsType.MAC -> {
                arrayOf(ideviceInstallerPath, "list", "--xml", "--udid")
            }
            OsType.WINDOWS -> arrayOf(ideviceInstallerPath, "--list-apps", "-o", "xml", "--udid")
            else -> emptyArray()
        }
    }

    val infoArgs = arrayOf(ideviceInfoPath, "--simple", "--xml", "--udid")
    /**
     * Switches a Windows console to the UTF-8 code page. The redirection to nul is handled by cmd
     * itself, not by the process API.
     */
    val chcpArgs = arrayOf("cmd", "/c", "chcp", "65001", ">", "nul")
    fun installArgs(udid: String, path: String): Array<out String> {
        return when (SystemInfo.osType) {
            OsType.MAC -> {
                arrayOf(ideviceInstallerPath, "--notify-wait", "--udid", udid, "install", path)
            }
            OsType.WINDOWS -> {
                arrayOf(ideviceInstallerPath, "--notify-wait", "--udid", udid, "--install", path)
            }
            else -> {
                println("Unknown Operating System")
                emptyArray<String>()
            }

        }
    }
}
