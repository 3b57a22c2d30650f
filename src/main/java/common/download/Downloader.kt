package common.download

import java.io.File
import kotlinx.coroutines.flow.Flow

/** Downloads a URL into directory/fileName, reporting progress and then the file or the failure. */
interface Downloader {
    /**
     * Collectors should wait for the final FileResult or ErrorResult, not stop at the last
     * progress value.
     */
    fun download(url: String, directory: File, fileName: String): Flow<DownloadResult>
}
