package common.resource

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.seiko.imageloader.rememberImagePainter

/**
 * Local paths are read by Compose's painterResource, and remote URLs are loaded through the image
 * loader.
 */
@Composable
fun ImageResource.rememberResourcePainter(): Painter {
  // Exhaustive over the two ImageResource kinds; a new implementation would need a branch here.
  return when (this) {
    is LocalResource -> painterResource(path)
    is RemoteResource -> rememberImagePainter(url)
  }
}
