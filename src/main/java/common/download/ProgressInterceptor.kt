package common.download

import kotlinx.coroutines.channels.ProducerScope
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [ProducerScope.send] progress data whilst reading a response.
 *
 * @param downloader the downloader
 * @param scope      for [DownloadResult]
 */
class ProgressInterceptor(
  private val downloader: FileDownloader,
  private val scope: ProducerScope<DownloadResult>
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // The request passes through unchanged, and only the response body is wrapped.
    val response = chain.proceed(chain.request())
    return response.newBuilder().body(
        response.body?.let {
            // A response without a body stays bodiless, and no progress is reported for it.
            ProgressResponseBody(downloader, it) {progress-> scope.send(DownloadProgress(progress))}
        }
    ).build()
  }
}
