/*
 * Supplies Downloader as a FileDownloader.
 */
package core.modules

import common.download.Downloader
import common.download.FileDownloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DownloadClientFactory: (Scope, ParametersHolder) -> Downloader = {
        scope, _ ->
    FileDownloader(
        scope.get(),
        scope.get(Qualifiers.IO),
    )
}
