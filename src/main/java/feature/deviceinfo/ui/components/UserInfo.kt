/*
 * Builds a padded header row from a circular avatar, a column with the name over the subtitle, and
 * a round 40 dp logout target that calls the caller's onLogout lambda. It also maps a DeviceInfo's
 * deviceFamily to a device drawable. Both composables load images by resource path, so the
 * drawables must exist at those paths.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import common.device.info.DeviceInfo
import components.AppCircleIcon
import core.apple.DeviceFamily
import app.theme.AppTheme

@Composable
fun UserInfo(
  name: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  onLogout: () -> Unit
) {
  Row(
    modifier
      .background(AppTheme.colors.background)
      .fillMaxWidth()
      .padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val avatar = painterResource("drawable/avatar.png")

    AppCircleIcon(avatar, color = AppTheme.colors.border)

    // weight(1f) gives the text column all the width left over after the avatar and the 40 dp box,
    // which pushes the logout box to the row's end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      Text(
        text = name,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
      )
      Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }

    // clip comes before clickable, so the press indication is drawn inside the circle, not the
    // square. The semantics label describes the whole box for accessibility services.
    Box(
      modifier = Modifier
        .size(40.dp)
        .semantics { contentDescription = "Logout button" }
        .clip(CircleShape)
        .clickable(onClick = onLogout),
      contentAlignment = Alignment.Center,
    ) {
      Image(
        painterResource("drawable/logout.png"),
        contentDescription = "Logout",
        modifier = Modifier.size(24.dp)
      )
    }
  }
}


@Composable
fun DeviceInfo.toIcon(): Painter {
  // The when has no else branch, so it must stay exhaustive over DeviceFamily. If a new family is
  // added, this stops compiling until a drawable is mapped for it.
  return when (deviceFamily) {
    DeviceFamily.iPhone -> painterResource("drawable/iphone.png")
    DeviceFamily.iPad -> painterResource("drawable/ipad.png")
  }
}
