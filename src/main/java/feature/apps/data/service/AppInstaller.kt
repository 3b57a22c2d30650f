package feature.apps.data.service

import feature.apps.data.service.result.InstallResult
import feature.apps.data.store.StoreItem
import java.io.File

/** Makes a downloaded archive installable: writes the store's metadata and signature into it. */
interface AppInstaller {
    /**
     * An archive without a zip header yields InvalidArchive, and the file is deleted.
     */
    suspend fun install(appleId: String, file: File, item: StoreItem): InstallResult
}
