package feature.apps.ui2

import android.annotation.SuppressLint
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
import components.appProgressIndicator
import feature.apps.ui.AppsUiState
import kotlinx.a.a.b_2
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme

@SuppressLint("ModifierParameter")
@Composable
fun AppsScreen(
    state: AppsUiState,
    onItemClick: (AppModel) -> Unit,
    onGroupClick: (GroupAppsModel) -> Unit,
    onRetry: (ImmutableList<AppModel>?) -> Unit,
    onOpenClick: (AppModel) -> Unit,
    onDeleteClick: (AppModel) -> Unit,
    onSelect: (AppSelectionState) -> Unit,
    onInstallClick: (AppModel) -> Unit,
    modifier: Modifier = Modifier
){
    // background comes before padding, so the color fills the whole box, including the 40dp inset.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.backgroundPrimary)
            .padding(40.dp),
    ){
        // Branch order sets priority: loading hides both errors and data, and a failure hides any
        // groups already loaded. If none of the three holds and groups is null, only the padded
        // background shows.
        when{
            state.isLoading -> {
                appProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            state.hasFailedApps -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Title and Description repeat the texts of the install ribbon, so the error view
                // keeps the same heading as the normal list.
                AppsErrorHeader(modifier = Modifier.fillMaxWidth())
                Title()
                Description()
                // Retry passes back the failed list exactly as held in state. It may be null,
                // which the onRetry type allows.
                AppsConnectionErrorContent(
                    title = "Слабое интернет-соединение",
                    subTitle = "Проверьте подключение и повторите попытку",
                    buttonTitle = "Повторить",
                    modifier = Modifier.fillMaxWidth(),
                    onRetry = { onRetry(state.appsFailed) }
                )
            }
            state.groups != null -> Groups(
                groups = state.groups,
                noApps = state.noApps,
                noDevices = state.noDevices,
                onItemClick = onItemClick,
                onGroupClick = onGroupClick,
                onOpenClick = onOpenClick,
                onInstallClick = onInstallClick,
                onDeleteClick = onDeleteClick,
                onSelect = onSelect
            )

        }
    }
}

@Composable
private fun Groups(
    groups: b_2<AppListItem, GroupHeaderStateModel>,
    noApps: Boolean,
    noDevices: Boolean,
    onGroupClick: (GroupAppsModel) -> Unit,
    onOpenClick: (AppModel) -> Unit,
    onItemClick: (AppModel) -> Unit,
    onDeleteClick: (AppModel) -> Unit,
    onSelect: (AppSelectionState) -> Unit,
    onInstallClick: (AppModel) -> Unit,
) {
    // The fixed contentDescription gives accessibility services and semantics-based tests a stable
    // label to find the list by.
    LazyColumn(
        modifier = Modifier.semantics { contentDescription = "List of the apps groups" },
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        sections(
            sections = groups,
            header = { appGroupHeader(header = it, onClick = onGroupClick) },
            rows = {
                appRow(
                    model = it,
                    onClick = onItemClick,
                    onInstallClick = onOpenClick,
                    onOpenClick = onInstallClick,
                    onDeleteClick = onDeleteClick,
                    onSelect = onSelect
                )
            }
        )
        // This single trailing item comes after every section and is shown even when groups is
        // empty.
        item {
            // With noApps the ribbon is replaced, not added to. Otherwise it stays visible but
            // disabled when noDevices, and its click sends a GroupAppsModel built with defaults.
            if (noApps)
                NoSubscribeRibbon(
                    modifier = Modifier.padding(start = 24.dp, end = 16.dp)
                )
            else
                clickableRibbon(
                    modifier = Modifier.padding(start = 24.dp, end = 16.dp),
                    title = "Приложения, которые можно установить",
                    description = "Не блокируйте iPhone или iPad, пока устанавливаете",
                    enable = !noDevices,
                    isBadge = false,
                    cornerRadius = 24.dp,
                    onClick = {onGroupClick(GroupAppsModel())}
                )
        }
    }
}

@Composable
private fun Description() {
    Text(
        text = "Не блокируйте iPhone или iPad, пока устанавливаете",
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

@Composable
private fun Title() {
    Text(
        text = "Приложения, которые можно установить",
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.heading
    )
}
