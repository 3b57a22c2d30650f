/*
 * DownloadResult that carries the exception which ended a failed download.
 */
package common.download

class ErrorResult(val cause: Exception) : DownloadResult
