package feature.apps.data.service

/** What an install run reports: its progress, a retry, its failure, or the app landing in the device's library. */
sealed interface InstallEvent

/** Install progress in percent, 0..100. */
data class Progress(val progress: Int) : InstallEvent

/** The install failed and runs again; attempt counts from 0. */
data class Retry(val attempt: Int) : InstallEvent

/** The install is done: the app is in the device's library. */
data object LibraryResult : InstallEvent
