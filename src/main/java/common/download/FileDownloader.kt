/*
 * Downloads a URL into a directory as a flow, unpacks the saved file into a scratch directory, and
 * repacks it under a "_converted" name. Each call copies the client and adds a ProgressInterceptor
 * bound to the flow's producer scope. That interceptor wraps the body in ProgressResponseBody,
 * whose source comes from createProgressSource, so reads send DownloadProgress percentages. The
 * flow ends with one FileResult or one ErrorResult and runs on the given context.
 */
package common.download

import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink
import org.zeroturnaround.zip.ZipUtil
import org.zeroturnaround.zip.commons.FileUtils

class FileDownloader(
  private val client: OkHttpClient,
  internal val context: CoroutineContext
): Downloader {
  /**
   * Emits DownloadProgress while reading, then one FileResult or one ErrorResult, and completes.
   */
  override fun download(url: String, directory: File, fileName: String): Flow<DownloadResult> =
      callbackFlow {
          try {
            val request = Request.Builder().url(url).build()
            // A per-call client copy ties the progress interceptor to this flow's scope and leaves
            // the shared client unchanged.
            val progressClient: OkHttpClient = client.newBuilder().addInterceptor(ProgressInterceptor(this@FileDownloader, this)).build()

            progressClient
                .newCall(request)
                .execute()
                .use { response ->
                  if (!response.isSuccessful)
                    // A non-2xx response skips writing, and the outer catch sends it as an
                    // ErrorResult.
                    throw IOException("Unexpected code $response")

                  response.body
                      ?.source()
                      ?.let { source ->
                        try {
                          val sink: BufferedSink = File(directory, "$fileName").sink().buffer()
                          // Closing flushes the buffer, so the file on disk is complete before it
                          // is unpacked; use closes it when the write fails too.
                          sink.use { it.writeAll(source) }

                          val ipaFile = File(directory, "$fileName")
                          // For "app.ipa", the scratch directory is "app.ipa__tmp", next to the
                          // download.
                          val tempDirectory = File(directory.path).resolve("${fileName}__tmp")
                          if (!tempDirectory.exists()) {
                            tempDirectory.mkdir()
                          }

                          // Every ".ipa" in the name is replaced, so "app.ipa" becomes
                          // "app_converted.ipa".
                          val destinationFile = File(directory, fileName.replace(".ipa", "_converted.ipa"))
                          ZipUtil.unpack(ipaFile, tempDirectory)
                          ZipUtil.pack(tempDirectory, destinationFile)

                          // Deletes the scratch directory recursively; if unpacking or packing
                          // fails first, the directory stays on disk.
                          FileUtils.forceDelete(tempDirectory)


                          send(FileResult(destinationFile))
                        } catch (e: Exception) {
                          e.printStackTrace()
                          // The outer catch turns this into an ErrorResult.
                          throw DownloadException("Io exception: ${e.localizedMessage}")
                        }
                      }
                      ?: throw NullPointerException("Response is null")

                }
          } catch (e: Exception) {
            e.printStackTrace()
            send(ErrorResult(e))
          }
          // The result is the last value: closing ends the flow for the collector.
          close()
      }
          .flowOn(context)

  /**
   * ProgressResponseBody calls this, and passing this downloader gives ProgressSource the context
   * it blocks on.
   */
  internal fun createProgressSource(
      body: ResponseBody,
      source: Source,
      callback: suspend (Int) -> Unit
  ) = ProgressSource(source, body, this, callback)
}
