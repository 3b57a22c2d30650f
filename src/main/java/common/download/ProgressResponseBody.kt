package common.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * [ResponseBody] wrapper for reporting the reading progress.
 *
 * @param downloader from where it downloads
 * @param body       body of the request response
 * @param callback   callback for the progress update
 */
internal class ProgressResponseBody(
  private val downloader: FileDownloader,
  private val body: ResponseBody,
  private val callback: suspend (Int) -> Unit
) : ResponseBody() {
  /**
   * Cached so that repeated calls return one wrapper and bytes are not counted twice.
   */
  private var source: BufferedSource? = null

  override fun contentType(): MediaType? = body.contentType()

  override fun contentLength(): Long = body.contentLength()

  override fun source(): BufferedSource {
    // Reads and progress share one underlying stream, because the wrapper is created only on the
    // first call and reused.
    source = source ?: downloader.createProgressSource(body, body.source(), callback).buffer()
    return source as BufferedSource
  }
}
