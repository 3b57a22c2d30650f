/*
 * Renders one rounded card for a group of apps: a title, an optional web banner, an optional QR
 * details card, then one AppCard per app, with thin divider lines between entries. The banner and
 * QR card each appear only when their flag is true and their icon is non-null. The function holds
 * no state: every click or "shown" event goes out through the caller's callbacks, and enabled is
 * passed unchanged to each AppCard.
 */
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

/**
 * onBannerShown receives the group title, but onQrShown receives qrTitle, so the two "shown"
 * events are keyed differently.
 */
@Composable
fun AppsGroup(
    title: String,
    webBannerVisible: Boolean,
    bannerIcon: ImageResource?,
    webLink: String,
    qrVisible: Boolean,
    qrIcon: ImageResource?,
    qrTitle: String,
    qrVersion: String,
    qrUrl: String,
    apps: ImmutableList<AppUi>,
    enabled: Boolean,
    onInstallClick: (appId: String) -> Unit,
    onRepeatClick: (appId: String) -> Unit,
    onBannerShown: (title: String) -> Unit,
    onBannerClick: (link: String) -> Unit,
    onQrShown: (title: String) -> Unit,
    onQrClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts 24dp between every child, dividers included, so each divider has a 24dp gap on
    // both sides.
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
        // When the flag is true but the icon is null, the banner is skipped. The null check also
        // smart-casts bannerIcon so it can be passed as non-null.
        if (webBannerVisible && bannerIcon != null) {
            // The arguments are positional, so their order (icon, link, click, modifier, shown
            // callback) must match AppBanner's parameter order.
            AppBanner(
                bannerIcon,
                webLink,
                onBannerClick,
                Modifier.semantics { contentDescription = "App banner for $title" },
                { onBannerShown(title) },
            )
        }
        if (qrVisible && qrIcon != null) {
            AppQrCard(
                qrIcon,
                qrTitle,
                qrVersion,
                qrUrl,
                onQrClick,
                Modifier.semantics { contentDescription = "App details for $title" },
                { onQrShown(qrTitle) },
            )
            // Separator between the details card and the app list
            if (apps.isNotEmpty()) {
                // This divider is drawn only when apps follow it, so the card never ends with a
                // bare line.
                Spacer(
                    modifier = Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(AppTheme.colors.divider)
                        .padding(8.dp)
                )
            }
        }
        // With three apps, dividers follow indices 0 and 1 only, giving two lines. An empty list
        // draws nothing here.
        apps.forEachIndexed { index, app ->
            AppCard(app, enabled, onInstallClick, onRepeatClick)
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
