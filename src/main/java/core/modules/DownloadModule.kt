/*
 * Koin module holding one shared Downloader, created lazily on first lookup.
 */
package core.modules

import common.download.Downloader
import org.koin.dsl.module

val DownloadModule = module {
    single<Downloader>(definition = DownloadClientFactory)
}
