/*
 * Stores eighteen Content arguments plus three Int values and replays the Content call as a
 * Function2 of Composer and Int, handing the arguments back in the order they were captured, with
 * the composer supplied at invoke time.
 */
package feature.apps.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.aO
import androidx.compose.ui.Modifier
import common.resource.ImageResource
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList

// Restart lambda that re-invokes Content when the scope is recomposed.
internal class AppQrLayoutLambda(
  private val `$qrSizeDp`: String,
  private val `$suppressSystemShareSheet`: Boolean,
  private val `$dwellDelayMs`: ImageResource,
  private val `$foregroundColor`: String,
  private val `$logCenteredFallback`: Boolean,
  private val `$linkColor`: ImageResource,
  private val `$footnote`: String,
  private val `$buttonShape`: String,
  private val `$dwellInlineText`: String,
  private val `$onManualOpen`: ImmutableList,
  private val `$dwellRationaleText`: Boolean,
  private val `$dwellPrefix`: (String) -> Unit,
  private val `$dwellHowToOpen`: (String) -> Unit,
  private val `$dwellRationale`: (String) -> Unit,
  private val `$dwellLearnMore`: (String) -> Unit,
  private val `$how`: (String) -> Unit,
  private val `$logLabel`: (String) -> Unit,
  private val `$modifier`: Modifier,
  private val `$logContent`: Int,
  private val `$changed1`: Int,
  private val `$invalid`: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The changed parameter is not used; the three stored Int values are handled differently:
    // `$logContent` has its lowest bit forced on before aO.a (for example 6 becomes 7),
    // `$changed1` goes through aO.a as is, and `$invalid` is passed raw.
    Content(
      `$qrSizeDp`,
      `$suppressSystemShareSheet`,
      `$dwellDelayMs`,
      `$foregroundColor`,
      `$logCenteredFallback`,
      `$linkColor`,
      `$footnote`,
      `$buttonShape`,
      `$dwellInlineText`,
      `$onManualOpen`,
      `$dwellRationaleText`,
      `$dwellPrefix`,
      `$dwellHowToOpen`,
      `$dwellRationale`,
      `$dwellLearnMore`,
      `$how`,
      `$logLabel`,
      `$modifier`,
      composer,
      aO.a(`$logContent` or 1),
      aO.a(`$changed1`),
      `$invalid`,
    )
  }
}
