package feature.apps.data.service.result

/** Outcome of preparing an archive: [Success], [InvalidArchive] (no zip header, the file is deleted) or [InstallFailure]. */
sealed interface InstallResult

/**
 * The file is deleted along with this result, so callers must not reuse it.
 */
data object InvalidArchive : InstallResult

data object InstallFailure : InstallResult
