/*
 * Shows the installable apps as one of three exclusive views: a loading spinner, a connection
 * error with a retry button, or a scrollable list of app groups. AppsScreen picks the view from
 * AppsUiState and passes its callbacks unchanged to Groups. Groups draws one AppsGroup per group,
 * then a final item that is either an empty note or a ribbon. The ribbon's click shows or hides
 * InstallSteps through state that lives only inside Groups. Title and Description repeat the
 * ribbon's texts on the error view, where the ribbon itself is absent.
 */
package feature.apps.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import components.AppButton
import components.AppProgressIndicator
import components.EmptyDeviceAppsContent
import feature.apps.ui.AppGroupUi
import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import kotlinx.collections.immutable.ImmutableList

/**
 * The click callbacks receive a String, while onRetry receives state.appsFailed, which its type
 * allows to be null.
 */
@Composable
fun AppsScreen(
    state: AppsUiState,
    onInstallClick: (String) -> Unit,
    onRepeatClick: (String) -> Unit,
    onRetry: (ImmutableList<AppUi>?) -> Unit,
    onBannerClick: (String) -> Unit,
    onBannerShown: (String) -> Unit,
    onQrClick: (String) -> Unit,
    onQrShown: (String) -> Unit,
    modifier: Modifier = Modifier
){
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.backgroundPrimary)
            .padding(40.dp),
    ){
        // Branches are tried in order, so loading hides a failure and a failure hides any groups.
        // If none matches, only the padded background is drawn.
        when{
            state.appsLoading -> {
                AppProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // The retry lambda reads state.appsFailed from the state this branch was composed
            // with, so a click sends back the failed apps it saw.
            state.hasFailedApps() -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                Title()
                Description()
                AppsConnectionErrorContent(
                    title = "Слабое интернет-соединение",
                    subTitle = "Проверьте подключение и повторите попытку",
                    buttonTitle = "Повторить",
                    modifier = Modifier.fillMaxWidth(),
                    onRetry = { onRetry(state.appsFailed) }
                )
            }
            // noApps and noDevices do not choose this branch; they only change how the list inside
            // Groups looks.
            state.groups != null -> Groups(
                groups = state.groups,
                noApps = state.isNoApps,
                noDevices = state.isNoDevices,
                onInstallClick = onInstallClick,
                onRepeatClick = onRepeatClick,
                onBannerClick = onBannerClick,
                onBannerShown = onBannerShown,
                onQrClick = onQrClick,
                onQrShown = onQrShown
            )

        }
    }
}

@Composable
private fun Groups(
    groups: ImmutableList<AppGroupUi>,
    noApps: Boolean,
    noDevices: Boolean,
    onInstallClick: (String) -> Unit,
    onRepeatClick: (String) -> Unit,
    onBannerClick: (String) -> Unit,
    onBannerShown: (String) -> Unit,
    onQrClick: (String) -> Unit,
    onQrShown: (String) -> Unit,
) {
    // Starts false, so the steps are hidden. The value is remembered only while Groups stays in
    // composition, so a switch to loading or error and back resets it to hidden.
    var stepsVisible by remember { mutableStateOf(false) }
    // The content description gives the list a label that accessibility services and UI tests can
    // find.
    LazyColumn(
        modifier = Modifier.semantics { contentDescription = "List of the apps groups" },
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Without a device the app buttons are disabled.
        items(groups) { group ->
            AppsGroup(
                title = group.title,
                webBannerVisible = group.visibleWebBanner,
                bannerIcon = group.iconWeb,
                webLink = group.latestWeb,
                qrVisible = group.visibleQr,
                qrIcon = group.iconAppQr,
                qrTitle = group.qrTitle,
                qrVersion = group.qrVersion,
                qrUrl = group.latestQR,
                apps = group.apps,
                enabled = !noDevices,
                onInstallClick = onInstallClick,
                onRepeatClick = onRepeatClick,
                onBannerShown = onBannerShown,
                onBannerClick = onBannerClick,
                onQrShown = onQrShown,
                onQrClick = onQrClick
            )
        }
        // This single trailing item comes after every group and is shown even when groups is
        // empty.
        item {
            // With noApps the ribbon is replaced, not added to. Otherwise it stays visible but
            // disabled when noDevices, and its click shows or hides the install steps.
            if (noApps)
                // The if/else covers only the note or the ribbon; the InstallSteps line below is a
                // separate statement.
                EmptyAppsNote(
                    modifier = Modifier.padding(start = 24.dp, end = 16.dp)
                )
            else
                ClickableRibbon(
                    modifier = Modifier.padding(start = 24.dp, end = 16.dp),
                    title = "Приложения, которые можно установить",
                    description = "Не блокируйте iPhone или iPad, пока устанавливаете",
                    enable = !noDevices,
                    isBadge = false,
                    cornerRadius = 24.dp,
                    onClick = { stepsVisible = !stepsVisible }
                )
            // This depends only on stepsVisible, not on noApps. The 24 dp top padding matches the
            // list's 24 dp spacing between items.
            if (stepsVisible) InstallSteps(modifier = Modifier.padding(top = 24.dp))
        }
    }
}

/** A card with a title and a description; a click is taken only while it is enabled. */
@Composable
private fun ClickableRibbon(
    title: String,
    description: String,
    enable: Boolean,
    isBadge: Boolean,
    cornerRadius: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. alpha comes before background, so a disabled card fades its
    // fill too; for example, enable = false gives 0.5 opacity and ignores clicks. clickable comes
    // before padding, so the whole card, including its 24 dp inner margin, takes the tap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enable) 1f else 0.5f)
            .background(if (isBadge) AppTheme.colors.lightBlue else AppTheme.colors.cardBackground, RoundedCornerShape(cornerRadius))
            .clickable(enabled = enable, onClick = onClick)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only the title and description are drawn; isBadge and cornerRadius affect only the
        // card's background.
        Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        Text(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}

/** The note shown when the store could not be reached, with its retry button. */
@Composable
private fun AppsConnectionErrorContent(
    title: String,
    subTitle: String,
    buttonTitle: String,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // The warning content and the button are centred horizontally within the width the caller
    // gives.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The warning icon is loaded by its resource path; title and subtitle are passed through
        // unchanged.
        EmptyDeviceAppsContent(title = title, subtitle = subTitle, icon = painterResource("drawable/warning.svg"))
        // The 24 dp top padding separates the button from the warning content, and a tap calls the
        // caller's onRetry.
        AppButton(text = buttonTitle, onClick = onRetry, modifier = Modifier.padding(top = 24.dp))
    }
}

/**
 * Uses the same text as the ribbon's description, but in body style and primary color, since the
 * error view has no ribbon.
 */
@Composable
private fun Description() {
    Text(
        text = "Не блокируйте iPhone или iPad, пока устанавливаете",
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

/**
 * Uses the ribbon's title text, but in heading style, as the header of the error view.
 */
@Composable
private fun Title() {
    Text(
        text = "Приложения, которые можно установить",
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.heading
    )
}
