/*
 * Counts apps across all groups; null when groups itself is null.
 */
package feature.apps.flow

import feature.apps.ui.AppsUiState

object ItemCountMapper : (AppsUiState) -> Int? {

    override fun invoke(value: AppsUiState): Int? {
        return value.groups?.flatMap { it.apps }?.size
    }
}
