/*
 * Draws one app card: a header row with the icon, name, version and an optional latest-version
 * caption, next to an action button, and below it an error panel picked by the type of the status.
 * One status value drives both the button and the panel, so they change together on each
 * recomposition. AppButton hands the app id to the install or repeat callback. Each error panel
 * wraps ErrorDescription in a Crossfade keyed on the failure message, so a changed message fades
 * in over the old one.
 */
package feature.apps.ui2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.resource.rememberResourcePainter
import feature.apps.install.model.ErrorFailure
import feature.apps.install.model.MessageFailure
import feature.apps.ui.AppUi
import app.system.VersionFormatter
import app.system.conditional
import app.theme.AppTheme

/**
 * The caller's modifier is applied only to the outer column, and inner layouts start from a fresh
 * Modifier, so outside padding is not applied twice. The enabled flag is inverted to become
 * AppButton's disabled flag.
 */
@Composable
fun AppCard(
    appUi: AppUi,
    enabled: Boolean,
    onInstallClick: (String) -> Unit,
    onRepeatClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy only adds space between children, so when the status is neither failure type the
    // column holds just the header row and no 16dp gap is added.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // SpaceBetween keeps the icon and text group at the start and the button at the end. The
        // single-line name and version captions end in an ellipsis instead of wrapping.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before size, so the image stays 64dp with an 8dp gap to its right,
                // taking 72dp in all. The clip shape covers only the 64dp image area.
                Image(
                    painter = appUi.ownApp.icon.rememberResourcePainter(),
                    contentDescription = "App icon",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(64.dp)
                        .clip(AppTheme.shapes.medium)
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The name is drawn in the primary text color, the version caption in
                    // textSecondary.
                    Text(
                        modifier = Modifier,
                        text = appUi.ownApp.storeName,
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        modifier = Modifier,
                        text = VersionFormatter.formatVersion(appUi.version),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The "latest version" caption appears only when isLatestVersion is true.
                    // Otherwise the column holds just the name and version lines.
                    if (appUi.isLatestVersion) {
                        Text(
                            modifier = Modifier,
                            text = "Aктуальная версия",
                            style = AppTheme.typography.caption,
                            color = AppTheme.colors.textAccent,
                            maxLines = 1
                        )
                    }
                }
            }

            // The status goes in as the button state, so the button and the error panel below
            // always reflect the same status value; the app id is what its clicks hand back.
            AppButton(
                state = appUi.status,
                appId = appUi.ownApp.appId,
                disabled = !enabled,
                onPrimary = onInstallClick,
                onSecondary = onRepeatClick
            )
        }
        // Binding the status to a local lets each branch smart-cast it for the panel. Branches are
        // checked in order and the first matching type wins. Any other status draws no panel.
        when (val appUiStatus = appUi.status) {
            is MessageFailure -> {
                InstallError(status = appUiStatus)
            }

            is ErrorFailure -> {
                DownloadError(status = appUiStatus)
            }

            else -> Unit
        }
    }
}

/**
 * Crossfade animates only when the message text changes, so recomposing with the same message
 * shows no fade. The modifier gets the non-blank check, but the content lambda still draws
 * ErrorDescription for a blank message.
 */
@Composable
private fun DownloadError(
    status: ErrorFailure
) {
    Crossfade(
        modifier = Modifier.conditional(status.message.isNotBlank()),
        targetState = status.message
    ) { error ->
        ErrorDescription(
            title = "Не получилось загрузить",
            description = error
        )
    }
}

@Composable
private fun InstallError(
    status: MessageFailure
) {
    // Same pattern as DownloadError, keyed on the message text, under its own title.
    Crossfade(
        modifier = Modifier.conditional(status.message.isNotBlank()),
        targetState = status.message
    ) { error ->
        ErrorDescription(
            title = "Не получилось установить",
            description = error
        )
    }
}

/**
 * The background is drawn before the padding, so the 16dp inset sits inside the rounded 8dp error
 * background. Title and description are 8dp apart in the same error color. Neither has maxLines,
 * so a long description wraps.
 */
@Composable
fun ErrorDescription(
    title: String,
    description: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                color = AppTheme.colors.errorBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            color = AppTheme.colors.errorText,
            style = AppTheme.typography.subTitle
        )
        Text(
            text = description,
            color = AppTheme.colors.errorText,
            style = AppTheme.typography.bodyRegular
        )
    }
}
