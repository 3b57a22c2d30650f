package feature.apps.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppTheme
import common.resource.ImageResource
import common.resource.rememberResourcePainter

/**
 * The group's web banner: a click hands its link to [onClick]; [onShown] runs once the banner is
 * in the composition.
 */
@Composable
fun AppBanner(
    icon: ImageResource,
    link: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onShown: () -> Unit = {}
) {
    // Keyed on the onShown instance. A caller passing a new lambda on recomposition gets onShown
    // again; a stable one runs once per entry into the composition.
    LaunchedEffect(onShown) { onShown() }
    Image(
        painter = icon.rememberResourcePainter(),
        contentDescription = null,
        modifier = modifier.fillMaxWidth().clip(AppTheme.shapes.card).clickable { onClick(link) }
    )
}
