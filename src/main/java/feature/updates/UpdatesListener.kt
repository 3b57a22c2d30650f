/*
 * Renders the content and, in an effect, loads the config and requests the update modal when the
 * remote version is greater than the built-in one.
 */
package feature.updates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import feature.config.model.AppVersion
import navigation.modal.LocalModalState
import navigation.modal.Update

@Composable
fun UpdatesListener(content: @Composable () -> Unit) {
    val configRepository by lazy(resolveConfigRepository)
    val modalState = LocalModalState.current

    // Opens the update screen when the remote config announces a newer version.
    LaunchedEffect(configRepository) {
        val remote = configRepository.loadConfig()
        val remoteVersion = AppVersion.parse(remote.latestVersion)
        val localVersion = AppVersion.parse("2.0.5")
        // If either version fails to parse (null), no prompt is shown. A remote version equal to
        // the local one also shows no prompt.
        if (remoteVersion != null && localVersion != null && remoteVersion > localVersion) {
            modalState.setRequests(Update(remote.updateUrl))
        }
    }
    content()
}
