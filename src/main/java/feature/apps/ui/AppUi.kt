/*
 * Pairs one app with its install button state, version text and priority; isLatestVersion defaults
 * to false unless set.
 */
package feature.apps.ui

import core.appgroups.TinkoffApp
import feature.apps.install.model.AppButtonState

data class AppUi(
    val ownApp: TinkoffApp,
    val status: AppButtonState,
    val version: String,
    val priority: Int,
    val isLatestVersion: Boolean = false
)
