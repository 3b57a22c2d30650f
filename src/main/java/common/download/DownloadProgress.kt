package common.download

/** Share of the body read so far, 0..100. */
class DownloadProgress(val progress: Int) : DownloadResult
