package common.download

/** What a download emits: [DownloadProgress] values, then one [FileResult] or [ErrorResult]. */
sealed interface DownloadResult
