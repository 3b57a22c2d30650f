/*
 * Checks three sets of rules on hand-built data, without a server or a screen: how
 * DefaultAppsMapper.buildResult turns a State into the apps screen's model, how
 * ErrorMessageTranslator rewrites installer output, and when IpaInstaller gives up on an archive.
 * The helpers nest into one another: app feeds variant, item sits inside variant, and variants
 * fill a group. The group's id is also read as its priority number. The mapper test reads back
 * group order, row order, the latest-version mark, the web and QR flags and the chosen device. The
 * installer test writes a temporary archive of its own and expects a failure value back.
 */
package feature.apps

import common.resource.LocalResource
import core.apple.DeviceFamily
import core.appgroups.TinkoffApp
import feature.apps.data.service.IpaInstaller
import feature.apps.data.service.result.InstallFailure
import feature.apps.data.store.Metadata
import feature.apps.data.store.Sinf
import feature.apps.data.store.StoreItem
import feature.apps.data.store.SuccessResult
import feature.apps.install.Device
import feature.apps.install.ErrorMessageTranslator
import feature.apps.install.State
import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore
import feature.apps.install.model.AppInstalled
import feature.apps.mapping.DefaultAppsMapper
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import xmlwise.Plist

/** The rules the apps screen and the install rest on: what a group shows, the error texts, the signature that the patch needs. */
class AppsRulesTest {
    /**
     * The order argument is what rows are sorted by. Group "1" below lists b (order 2) before a
     * (order 1), yet the rows come out as a, b.
     */
    private fun app(id: String, order: Int) = TinkoffApp(id, "App $id", "ru.test.$id", LocalResource("a.png"), "1", order, "", "")

    /**
     * The metadata's version is the version a row shows and the one compared with the group's
     * latest version. The signatures are empty unless a test passes them.
     */
    private fun item(version: String, sinfs: List<Sinf> = emptyList()) = StoreItem(
        "https://iosapps.itunes.apple.com/a.ipa", "md5", sinfs, Metadata("App", version, "ru.test.app", 7, listOf(7)),
        mapOf("bundleDisplayName" to "App", "bundleShortVersionString" to version),
    )

    private fun variant(app: TinkoffApp, version: String) =
        AppInStore(SuccessResult(null, "1000000001", "purchaseSuccess", "purchaseProduct", item(version)), app)

    /**
     * The id is parsed with toInt as the group's priority, so ids must be numeric. Group "1" gets
     * priority 1 and is shown before group "2".
     */
    private fun group(id: String, latest: String, vararg apps: AppInStore, web: String = "", qr: String = "") =
        AppGroup(id, "Group $id", latest, id.toInt(), web, LocalResource("banner.png"), LocalResource("qr.png"),
            "QR title", "1.0", qr, persistentListOf(*apps))

    @Test
    fun groupShowsItsVariantsOrLinksAndTheDeviceInUse() {
        val devices = listOf(Device("udid-1", "Phone", DeviceFamily.iPhone, "iPhone OS", "iPhone14,2", "17.1", false))
        // The groups are listed with "2" first, so the mapper's reordering is what puts group "1"
        // first.
        val state = State(
            devices = devices,
            appGroups = listOf(
                group("2", "5.0.0", web = "https://web.example", qr = "https://qr.example"),
                group("1", "4.12.0", variant(app("b", 2), "4.12.0").copy(status = AppInstalled), variant(app("a", 1), "4.7.0")),
            ),
        )
        val ui = DefaultAppsMapper.buildResult(state)

        // Groups by priority; rows by their order in the group; the current version is marked.
        val (first, second) = ui.groups!!
        // Only b's version, 4.12.0, equals the group's latest "4.12.0", so only b is marked. The
        // version 4.7.0 is not.
        assertEquals(listOf("a" to false, "b" to true), first.apps.map { it.ownApp.appId to it.isLatestVersion })
        assertEquals(listOf("4.7.0", "4.12.0"), first.apps.map { it.version })
        assertEquals(AppInstalled, first.apps[1].status)
        assertFalse(first.visibleWebBanner || first.visibleQr)
        // No downloadable variant: the web banner and the QR card take the rows' place.
        assertTrue(second.apps.isEmpty() && second.visibleWebBanner && second.visibleQr)
        assertFalse(ui.isNoApps || ui.isNoDevices)
        // The State sets no selectedDevice, so the selected device here comes from the mapper
        // choosing among the listed devices.
        assertEquals("udid-1", ui.selectedDevice?.id)

        // An empty group with no web link and no devices: both notes show, even though one group
        // exists.
        assertTrue(DefaultAppsMapper.buildResult(State(appGroups = listOf(group("3", "")))).let { it.isNoApps && it.isNoDevices })
    }

    @Test
    fun installErrorsReadAsAdvice() {
        // The needed and current versions appear as major numbers only: "need 16.0" gives 16 and
        // "Have 14.8" gives 14.
        assertEquals("Чтобы установить это приложение, нужна версия IOS 16, у вас версия 14",
            ErrorMessageTranslator.translate("ERROR: Install failed. Got error \"DeviceOSVersionTooLow\" with code 0xe8000085: Have 14.8, need 16.0"))
        // Without the "Have …, need …" tail, the text asks only for a newer OS, with no numbers.
        assertEquals("Чтобы установить это приложение, нужна обновленная версия IOS",
            ErrorMessageTranslator.translate("ERROR: Install failed. Got error \"DeviceOSVersionTooLow\" "))
        assertEquals("Что-то пошло не так. Обновите T-Mazing, если ошибка остается, обратитесь в поддержку",
            ErrorMessageTranslator.translate("something else"))
    }

    @Test
    fun lookUpWithoutASignatureOfIdZeroFailsTheInstall() = runBlocking {
        val archive = File.createTempFile("app", ".ipa")
        // The archive holds just a manifest listing two signature paths, with no app binary or
        // signature files.
        ZipOutputStream(archive.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("Payload/Test.app/SC_Info/Manifest.plist"))
            zip.write(Plist.toXml(mapOf("SinfPaths" to listOf("SC_Info/Test.sinf", "SC_Info/Other.sinf"))).toByteArray())
        }
        val installer = IpaInstaller(Dispatchers.IO)
        // The only signature offered has id 1. The failure is returned as a value rather than
        // thrown, since assertEquals compares it.
        assertEquals(InstallFailure, installer.install("user@example.com", archive, item("1.0", listOf(Sinf(1, byteArrayOf(1))))))
    }
}
