/*
 * Adds or replaces one deflated entry in a zip file in place and reports every ZipException to
 * Sentry. A duplicate-entry error is printed and swallowed, while any other is rethrown to the
 * caller.
 */
package feature.apps.data.service

import java.io.File
import java.util.zip.ZipEntry
import org.zeroturnaround.zip.ByteSource
import org.zeroturnaround.zip.ZipException
import org.zeroturnaround.zip.ZipUtil

internal object ZipEntryWriter {
    fun addEntry(file: File, entryName: String, bytes: ByteArray) {
        try {
            val entry = ByteSource(entryName, bytes, ZipEntry.DEFLATED)
            ZipUtil.addOrReplaceEntries(file, arrayOf(entry))
        } catch (e: ZipException) {
            io.sentry.kotlin.multiplatform.Sentry.captureException(e)
            // A duplicate entry is reported but not treated as a failure
            if (e.message?.contains("duplicate entry") == true) {
                e.printStackTrace()
            } else {
                throw e
            }
        }
    }
}
