/*
 * Asks the store for download details of one item and turns the property-list reply into a
 * StoreResult. When it is built, the client re-adds every cookie in the given store under the
 * store host URI. Each fetch posts a plist body through the RequestExecutor. A transport Failure
 * becomes ExceptionResult. On Success the client reads the first songList entry and its metadata,
 * and returns UnknownResult unless every required field is present.
 */
package feature.apps.data.remote

import core.network.auth.Failure
import core.network.auth.RequestExecutor
import core.network.auth.Success
import core.network.plistBody
import feature.apps.data.store.ExceptionResult
import feature.apps.data.store.Metadata
import feature.apps.data.store.Sinf
import feature.apps.data.store.StoreItem
import feature.apps.data.store.StoreResult
import feature.apps.data.store.SuccessResult
import feature.apps.data.store.UnknownResult
import java.net.CookieStore
import java.net.URI
import okhttp3.Request

class StoreDownloadClient(
    private val handler: RequestExecutor,
    cookieStore: CookieStore
) : AppsRemoteDataSource {

    init {
        // Re-registers every stored cookie under the Apple domain
        val storeUri = URI.create("https://apple.com")
        // The cookies are copied with toList() before the loop because add writes into the same
        // store that is being iterated.
        cookieStore.cookies.toList().forEach { cookie -> cookieStore.add(storeUri, cookie) }
    }

    override suspend fun fetchDownloadInfo(
        salableAdamId: String,
        dsid: String,
        guid: String
    ): StoreResult {
        // The guid goes both into this body and into the URL query, and the dsid is sent under two
        // header names.
        val body = plistBody(
            "creditDisplay" to "",
            "guid" to guid,
            "salableAdamId" to salableAdamId
        )
        val request = Request.Builder()
            .url("https://p25-buy.itunes.apple.com/WebObjects/MZFinance.woa/wa/volumeStoreDownloadProduct?guid=$guid")
            .header("X-Dsid", dsid)
            .header("iCloud-DSID", dsid)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .post(body)
            .build()

        return when (val result = handler.handle(request)) {
            is Failure -> ExceptionResult(result.exception)
            is Success -> {
                val plist = result.plist
                // pings is optional: a missing or non-list value gives null here and does not
                // reject the reply, unlike the fields checked below.
                val pings = plist["pings"] as? List<String>
                val failureType = plist["failureType"] as? String
                val accountId = plist["dsPersonId"] as? String
                val songList = plist["songList"] as? List<*>
                val docType = plist["jingleDocType"] as? String
                val action = plist["jingleAction"] as? String

                // Only the first songList entry is used. A missing or empty list leaves item null,
                // so url and every field read from item are null, and the reply ends as
                // UnknownResult.
                val item = songList?.firstOrNull() as Map<String, Any?>?
                val url = item?.get("URL") as? String
                val md5 = item?.get("md5") as? String
                // Entries without an Int id or a ByteArray sinf are dropped rather than failing
                // the reply, so an empty resulting list still passes the null check below.
                val sinfs = (item?.get("sinfs") as? List<Map<String, Any?>>)?.mapNotNull {
                    val id = it["id"] as? Int
                    val sinf = it["sinf"] as? ByteArray
                    if (id != null && sinf != null) id to sinf else null
                }
                // The raw metadata map is also passed through whole as metadataPlist, alongside
                // the typed fields read from it.
                val metadata = item?.get("metadata") as? Map<String, Any>
                val displayName = metadata?.get("bundleDisplayName") as? String
                val shortVersion = metadata?.get("bundleShortVersionString") as? String
                val bundleId = metadata?.get("softwareVersionBundleId") as? String
                val externalId = metadata?.get("softwareVersionExternalIdentifier") as? Int
                val otherIds = metadata?.get("softwareVersionExternalIdentifiers") as? List<Int>

                // Any failureType value rejects the reply first. After that, the first missing
                // field decides the result: a reply with a url but no md5 stops at the md5 branch.
                when {
                    failureType != null -> UnknownResult
                    accountId == null -> UnknownResult
                    docType == null -> UnknownResult
                    action == null -> UnknownResult
                    url == null -> UnknownResult
                    md5 == null -> UnknownResult
                    sinfs == null -> UnknownResult
                    displayName == null -> UnknownResult
                    shortVersion == null -> UnknownResult
                    bundleId == null -> UnknownResult
                    externalId == null -> UnknownResult
                    otherIds == null -> UnknownResult
                    else -> SuccessResult(
                        pings = pings?.toTypedArray(),
                        dsPersonId = accountId,
                        jingleDocType = docType,
                        jingleAction = action,
                        storeItem = StoreItem(
                            url = url,
                            md5 = md5,
                            sinfs = sinfs.map { (id, sinf) -> Sinf(id, sinf) },
                            metadata = Metadata(
                                bundleDisplayName = displayName,
                                bundleShortVersionString = shortVersion,
                                softwareVersionBundleId = bundleId,
                                softwareVersionExternalIdentifier = externalId,
                                softwareVersionExternalIdentifiers = otherIds
                            ),
                            metadataPlist = metadata
                        )
                    )
                }
            }
        }
    }
}
