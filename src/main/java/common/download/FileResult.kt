package common.download

import java.io.File

/** [DownloadResult] for a successful download. */
class FileResult(val file: File) : DownloadResult
