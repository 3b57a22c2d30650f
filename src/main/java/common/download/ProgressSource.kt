package common.download

import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Forwarding [Source] for gathering progress data.
 *
 * @param source     underlying [Source] on which to report progress
 * @param body       response body on which to report progress
 * @param downloader for the background context
 * @param callback   callback for the progress
 */
internal class ProgressSource(
  source: Source,
  private val body: ResponseBody,
  private val downloader: FileDownloader,
  private val callback: suspend (Int) -> Unit
) : ForwardingSource(source) {

  /**
   * Running total over all reads, used as the numerator of the percentage.
   */
  private var bytesRead = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {
    val read = super.read(sink, byteCount)
    // A read of -1 marks the end of the stream and adds nothing.
    bytesRead += if (read != -1L) read else 0

    // A body of unknown length (-1) reports no percentage.
    if (read != -1L && body.contentLength() > 0)
      // The reading thread blocks until the callback returns, so a full channel slows the
      // download. With 50 of 200 bytes read, this reports 25.
      runBlocking(downloader.context) { callback((100 * bytesRead / body.contentLength()).toInt()) }

    return read
  }
}
