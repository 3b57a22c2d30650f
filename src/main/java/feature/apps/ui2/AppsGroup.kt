package feature.apps.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import common.resource.ImageResource
import feature.apps.ui.AppUi
import kotlinx.collections.immutable.ImmutableList

@Composable
fun AppsGroup(
    title: String,
    titleVisible: Boolean,
    appInfo: ImageResource?,
    subtitle: String,
    subtitleVisible: Boolean,
    secondaryInfo: ImageResource?,
    description: String,
    link: String,
    footer: String,
    apps: ImmutableList<AppUi>,
    enabled: Boolean,
    onShare: (link: String) -> Unit,
    onCopy: (link: String) -> Unit,
    onOpen: (link: String) -> Unit,
    onDismiss: (link: String) -> Unit,
    onRefresh: (link: String) -> Unit,
    onError: (link: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(24.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        if (titleVisible && appInfo != null) {
            AppBanner(
                appInfo,
                subtitle,
                onDismiss,
                Modifier.semantics { contentDescription = "App banner for $title" },
                { onOpen(title) },
            )
        }
        if (subtitleVisible && secondaryInfo != null) {
            AppQrCard(
                secondaryInfo,
                description,
                link,
                footer,
                onError,
                Modifier.semantics { contentDescription = "App details for $title" },
                { onRefresh(description) },
            )
            // Separator between the details card and the app list
            if (apps.isNotEmpty()) {
                Spacer(
                    modifier = Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(AppTheme.colors.divider)
                        .padding(8.dp)
                )
            }
        }
        apps.forEachIndexed { index, app ->
            AppCard(app, enabled, onShare, onCopy)
            // Separator between consecutive items, none after the last one
            if (index < apps.size - 1) {
                Spacer(
                    modifier = Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(AppTheme.colors.divider)
                        .padding(8.dp)
                )
            }
        }
    }
}
