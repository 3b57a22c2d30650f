// Stand-in for the analytics SDK that feature/statist calls (lib.statist.sdk): the module of the apps screen's
// events, as the reporters in feature/apps/flow call them. Each call queues one event named after its method, with
// the arguments under their parameter names.
package lib.statist.sdk.internal.component.module.tracker.api

import lib.statist.sdk.Statist

class Tracker(private val statist: Statist) {

    fun appsOnScreen(os: String?, deviceModel: String?, deviceRegion: String?, make: String?, model: String?, count: Int) =
        track("appsOnScreen", device(os, deviceModel, deviceRegion, make, model) + ("count" to count))

    fun appInstallStart(os: String?, deviceModel: String?, deviceRegion: String?, make: String?, model: String?, packageName: String?) =
        track("appInstallStart", device(os, deviceModel, deviceRegion, make, model) + ("packageName" to packageName))

    fun appInstallComplete(os: String?, deviceModel: String?, deviceRegion: String?, make: String?, model: String?, packageName: String?) =
        track("appInstallComplete", device(os, deviceModel, deviceRegion, make, model) + ("packageName" to packageName))

    fun tmazingMainAppRepeatinstallTap(os: String?, deviceModel: String?, deviceRegion: String?, make: String?, model: String?, packageName: String?) =
        track("tmazingMainAppRepeatinstallTap", device(os, deviceModel, deviceRegion, make, model) + ("packageName" to packageName))

    fun tmazingMainQrShown(os: String?, make: String?, model: String?, deviceModel: String?, deviceRegion: String?, packageList: Array<String>, us_id: String?) =
        track("tmazingMainQrShown", device(os, deviceModel, deviceRegion, make, model) + mapOf("packageList" to packageList, "us_id" to us_id))

    fun tmazingMainQrTap(os: String?, make: String?, model: String?, deviceModel: String?, deviceRegion: String?, packageList: Array<String>, us_id: String?) =
        track("tmazingMainQrTap", device(os, deviceModel, deviceRegion, make, model) + mapOf("packageList" to packageList, "us_id" to us_id))

    fun tmazingMainBannerShown(os: String?, make: String?, model: String?, deviceModel: String?, deviceRegion: String?, packageList: Array<String>, us_id: String?) =
        track("tmazingMainBannerShown", device(os, deviceModel, deviceRegion, make, model) + mapOf("packageList" to packageList, "us_id" to us_id))

    fun PUSHClick(os: String?, make: String?, model: String?, deviceModel: String?, deviceRegion: String?, packageList: Array<String>, us_id: String?) =
        track("PUSHClick", device(os, deviceModel, deviceRegion, make, model) + mapOf("packageList" to packageList, "us_id" to us_id))

    fun tmazingMainBannerTap(
        model: String?, osversion: String?, platform: String?, installerversion: String?, hasinstallerupdate: Boolean?,
        appname: String?, storeIds: Array<String>,
    ) = track(
        "tmazingMainBannerTap",
        mapOf("model" to model, "osversion" to osversion, "platform" to platform, "installerversion" to installerversion,
            "hasinstallerupdate" to hasinstallerupdate, "appname" to appname, "storeIds" to storeIds),
    )

    fun tmazingMainAppTap(
        installerversion: String?, platform: String?, model: String?, osversion: String?, appstatus: String?,
        appname: String?, storeid: String?,
    ) = track(
        "tmazingMainAppTap",
        mapOf("installerversion" to installerversion, "platform" to platform, "model" to model, "osversion" to osversion,
            "appstatus" to appstatus, "appname" to appname, "storeid" to storeid),
    )

    private fun device(os: String?, deviceModel: String?, deviceRegion: String?, make: String?, model: String?) =
        mapOf("os" to os, "deviceModel" to deviceModel, "deviceRegion" to deviceRegion, "make" to make, "model" to model)

    private fun track(name: String, parameters: Map<String, Any?>) = statist.track(PROJECT, name, parameters)

    private companion object {
        const val PROJECT = "tracker"
    }
}
