/*
 * Prepares a downloaded IPA archive in place. It picks the store item's signature with id 0,
 * writes an iTunesMetadata.plist that carries the Apple ID, then finds the app's SC_Info manifest
 * and writes the signature at the first path that manifest lists. install runs these steps on the
 * injected coroutine context and turns any Exception into an InstallResult. The companion helpers
 * share state only through the archive file and two Ref holders. Every write goes through
 * ZipEntryWriter, which rewrites the archive, so a failure after the metadata step leaves that
 * entry already added.
 */
package feature.apps.data.service

import feature.apps.data.service.result.InstallFailure
import feature.apps.data.service.result.InstallResult
import feature.apps.data.service.result.InvalidArchive
import feature.apps.data.service.result.Success
import feature.apps.data.store.Sinf
import feature.apps.data.store.StoreItem
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import org.zeroturnaround.zip.ZipException
import org.zeroturnaround.zip.ZipUtil
import xmlwise.Plist

internal class IpaInstaller(private val context: CoroutineContext) : AppInstaller {

    override suspend fun install(
        appleId: String,
        file: File,
        item: StoreItem,
    ): InstallResult = withContext(context) {
        try {
            // The signature is chosen first, so a missing signature throws before the archive is
            // changed.
            val sinfs = selectSignature(item.sinfs)
            writeMetadata(file, appleId, item.metadataPlist)
            injectSignature(file, sinfs)
            return@withContext Success(file)
        } catch (e: Exception) {
            io.sentry.kotlin.multiplatform.Sentry.captureException(e)
            // An archive without a readable header is unusable, so it is removed
            if (e is ZipException && e.message?.contains("header not found") == true) {
                file.delete()
                return@withContext InvalidArchive
            }
        }

        // Reached only when an exception other than the missing-header case was caught; in that
        // case the file is kept.
        InstallFailure
    }

    companion object {
        private val manifestPattern = """\.app/SC_Info/Manifest\.plist""".toRegex()
        private val appSuffixPattern = """\.app$""".toRegex()

        private fun readManifest(
            manifestPathRef: Ref.ObjectRef<String?>,
            manifestRef: Ref.ObjectRef<String?>,
            stream: InputStream,
            entry: ZipEntry,
        ) {
            // Matches anywhere in the entry name, e.g. Payload/Foo.app/SC_Info/Manifest.plist. If
            // several entries match, the last one iterated wins. The whole entry is read into
            // memory and decoded as UTF-8.
            if (manifestPattern.containsMatchIn(entry.name)) {
                manifestPathRef.element = entry.name
                manifestRef.element = stream.readAllBytes().decodeToString()
            }
        }

        private fun selectSignature(sinfs: List<Sinf>): Sinf {
            // Only the entry with id 0 is used and other ids are ignored, so an empty list also
            // ends in the exception below.
            val sinf = sinfs.firstOrNull { it.id == 0 }

            if (sinf == null) {
                throw IllegalStateException("Invalid signature")
            }

            return sinf
        }

        private fun writeMetadata(
            file: File,
            appleId: String,
            metadata: Map<String, Any>,
        ) {
            // Works on a copy, so the caller's map is not modified. Both keys take appleId and
            // overwrite any existing values.
            val updatedMetadata = metadata.toMutableMap().apply {
                this["apple-id"] = appleId
                this["userName"] = appleId
            }

            val metadataBytes = Plist.toXml(updatedMetadata).toByteArray()
            ZipEntryWriter.addEntry(file, "iTunesMetadata.plist", metadataBytes)
        }

        private fun injectSignature(file: File, sinf: Sinf) {
            // The Ref holders let the iterate callback pass the manifest path and text back out;
            // both stay null if no entry matches.
            val manifestPathRef: Ref.ObjectRef<String?> = Ref.ObjectRef()
            val manifestRef: Ref.ObjectRef<String?> = Ref.ObjectRef()
            // Find the SC_Info manifest inside the archive and read its content
            ZipUtil.iterate(file) { stream, entry ->
                readManifest(manifestPathRef, manifestRef, stream, entry)
            }

            val manifestPath = manifestPathRef.element
                ?: throw IllegalStateException("Invalid app bundle, Manifest.plist file not found")
            val manifest = manifestRef.element
                ?: throw IllegalStateException("Invalid app bundle, $manifestPath file's content is missing")
            @Suppress("UNCHECKED_CAST")
            val sinfPaths = (Plist.fromXml(manifest) as Map<String, Any?>).get("SinfPaths") as? List<*>
                ?: throw IllegalStateException("SinfPaths is missing in $manifestPath")
            // Only the first SinfPaths element is used. A non-string element fails the cast and is
            // reported by install as InstallFailure.
            val sinfPath = sinfPaths.firstOrNull() as String?
                ?: throw IllegalStateException("SinfPaths is empty")
            val manifestInfo = ManifestInfo(manifestPath, sinfPath)
            // Takes the second path segment, so Payload/Foo.app/SC_Info/Manifest.plist gives
            // Foo.app. Stripping .app and adding it back yields Payload/Foo.app/ plus the listed
            // path, such as SC_Info/Foo.sinf.
            val bundleName = manifestInfo.manifestPath.split("/").getOrNull(1)
                ?: throw IllegalStateException("Manifest.plist file with ${manifestInfo.manifestPath} not contains app bundle name")
            val sinfPathInArchive = "Payload/${bundleName.replace(appSuffixPattern, "")}.app/${manifestInfo.sinfPath}"
            ZipEntryWriter.addEntry(file, sinfPathInArchive, sinf.sinf)
        }
    }
}
