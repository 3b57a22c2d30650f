package feature.apps.install.model

/** What an app's button shows; each AppInStore holds one. */
sealed interface AppButtonState

/** Download and preparation of the archive. */
sealed interface InstallState : AppButtonState

/** The install on the device. */
sealed interface CheckState : AppButtonState

/** Not on the selected device: the button offers the install. */
data object AppNotInstalled : AppButtonState

/** On the selected device. */
data object AppInstalled : AppButtonState

/** Install progress on the device, 0..100. */
data class ProgressState(val progress: Int) : CheckState

/** The install failed and runs again; attempt counts from 0. */
data class InstallRetry(val attempt: Int) : CheckState
