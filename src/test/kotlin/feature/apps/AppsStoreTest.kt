package feature.apps

import com.arkivanov.mvikotlin.core.rx.observer
import common.device.account.DeviceStore
import common.device.flow.LogoutUseCase
import common.storage.Cache
import feature.apps.data.service.AppsInstallService
import feature.apps.data.service.Progress
import feature.apps.install.AppsService
import feature.apps.install.AppsStatus
import feature.apps.install.Init
import feature.apps.install.InstallApp
import feature.apps.install.RetryLoadApps
import feature.apps.install.State
import feature.apps.install.model.AppInstalled
import feature.apps.install.model.AppNotInstalled
import feature.apps.install.model.ErrorFailure
import feature.apps.install.model.MessageFailure
import feature.auth.presentation.AuthViewModel
import feature.auth.presentation.EmailChange
import feature.auth.presentation.NavigateToDevices
import feature.auth.presentation.PasswordChange
import feature.auth.presentation.SubmitClick
import feature.config.ConfigRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.dsl.koinApplication
import org.zeroturnaround.zip.ZipUtil
import stubs.server.StubServer
import unnamed.appModules
import xmlwise.Plist

/** The apps screen's store as the program builds it, on the stand-in server and the device stand-in. */
class AppsStoreTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StubServer.start()
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private val udid = "00008110-001A2B3C4D5E801E"
    /**
     * IDEVICE_STUB_DIR must be set; the folder is wiped on each instance so a device from an
     * earlier run cannot leak in.
     */
    private val device = File(System.getenv("IDEVICE_STUB_DIR")).apply { deleteRecursively() }.resolve(udid).apply {
        mkdirs()
        resolve("info").writeText("DeviceName: Phone\nDeviceClass: iPhone\nProductName: iPhone OS\nProductType: iPhone14,2\nProductVersion: 17.1\n")
        // The apps file lists one bundle already on the device, which the listing must mark
        // installed.
        resolve("apps").writeText("ru.tcsbank.mvno\n")
    }
    /**
     * A Koin application of its own, not the global one, closed at the end of the test.
     */
    private val koin = koinApplication { modules(appModules) }.koin
    private val states = MutableStateFlow(State())
    private val labels = MutableStateFlow<AppsStatus?>(null)

    /**
     * Installs run against real archive handling, hence up to 180 s per wait.
     */
    private suspend fun until(check: (State) -> Boolean) = withTimeout(180_000) { states.first(check) }
    /**
     * first throws if the app is in no group, failing the wait's caller at once.
     */
    private fun State.status(appId: String) = appGroups.flatMap { it.appsInStore }.first { it.ownApp.appId == appId }.status

    @Test
    fun listsLooksUpAndInstallsOnTheSelectedDevice() = runBlocking {
        // Cached archives are deleted so every install here downloads and converts again.
        File(Cache.rootPath()).listFiles { file -> file.name.endsWith(".ipa") }?.forEach { it.delete() }
        // Signing in keeps the user and leaves the session cookie in the program's cookie store.
        val signIn = withTimeout(20_000) {
            koin.get<AuthViewModel>().apply { dispatch(EmailChange("user@example.com")); dispatch(PasswordChange("secret1")); dispatch(SubmitClick) }
                .events.first()
        } as NavigateToDevices
        val dsid = signIn.directoryServiceId
        koin.get<ConfigRepository>().loadConfig()

        val store = koin.get<AppsService>()
        store.observeState(observer(onNext = { states.value = it }))
        store.observeEvents(observer(onNext = { labels.value = it }))
        store.start()
        koin.get<DeviceStore>().saveSelectedUdid(udid)

        // With the store unreachable every look-up fails; a retry once it is back lists the groups.
        StubServer.stop()
        store.dispatch(Init(signIn.email, signIn.firstName, signIn.lastName, signIn.passwordToken, dsid))
        // All seven look-ups must have failed and loading must be over before the server returns.
        val failed = until { it.appsInStoreLoadedWithErrors?.size == 7 && !it.appsLoading }
        StubServer.start()
        store.dispatch(RetryLoadApps(dsid, failed.appsInStoreLoadedWithErrors!!.map { it.ownApp }))

        // The newest variant the account can download, per group; the app the device holds is marked.
        val listed = until { s -> s.appGroups.count { it.appsInStore.isNotEmpty() } == 3 && s.selectedDevice != null && s.status("1255182214") == AppInstalled }
        assertEquals(listOf("6451046063", "1255182214", "1562821703"), listed.appGroups.flatMap { it.appsInStore.map { it.ownApp.appId } })
        assertEquals(AppNotInstalled, listed.status("6451046063"))

        // A device that refuses the install shows the translated error; the repeat installs once it accepts.
        device.resolve("fail").writeText("ERROR: Install failed. No space left on device")
        store.dispatch(InstallApp("6451046063"))
        assertEquals(MessageFailure("На устройстве не хватает памяти. Освободите место и попробуйте еще раз"),
            until { it.status("6451046063") is MessageFailure }.status("6451046063"))
        device.resolve("fail").delete()
        store.dispatch(InstallApp("6451046063"))
        until { it.status("6451046063") == AppInstalled }
        assertTrue("ru.tomlevierr.docstorage" in device.resolve("apps").readLines())
        // Converted archives are named appId_version_converted.ipa.
        val archive = File(Cache.rootPath(), "6451046063_4.12.0_converted.ipa")
        assertEquals("user@example.com", Plist.fromXml(String(ZipUtil.unpackEntry(archive, "iTunesMetadata.plist")))["apple-id"])
        // The signature written into the app holds the app id and the account's directory id.
        assertEquals("sinf:6451046063:$dsid", String(ZipUtil.unpackEntry(archive, "Payload/docstorage.app/SC_Info/docstorage.sinf")))

        // A broken download fails; the repeat finds the broken file, drops it and downloads once more.
        File(StubServer.DIR, "broken-download").createNewFile()
        store.dispatch(InstallApp("1562821703"))
        assertEquals(ErrorFailure("Проверьте подключение к интернету и попробуйте еще раз"), until { it.status("1562821703") is ErrorFailure }.status("1562821703"))
        store.dispatch(InstallApp("1562821703"))
        until { it.status("1562821703") == AppInstalled }

        // The installed marks follow the device folder.
        device.resolve("apps").writeText("")
        until { s -> s.appGroups.flatMap { it.appsInStore }.all { it.status == AppNotInstalled } }

        // An install whose collector stops early ends the installer with it: the app is not recorded later.
        withTimeout(10_000) { koin.get<AppsInstallService>().observeInstall(udid, archive.path).first { it is Progress && it.progress > 5 } }
        // 1.5 s gives an installer that was not cancelled time to write the app into the apps
        // file.
        Thread.sleep(1_500)
        assertEquals("", device.resolve("apps").readText())

        // Logging out ends the session: the screen is told to go back to sign-in.
        koin.get<LogoutUseCase>().logout()
        // Any label counts; none is sent before the logout.
        withTimeout(10_000) { labels.first { it != null } }
        koin.close()
    }
}
