/*
 * Exception whose message is set through the constructor; FileDownloader throws it when writing or
 * repacking fails.
 */
package common.download

class DownloadException(override val message: String) : Exception()
