/*
 * Pairs an own app with a nullable store lookup result and a button state, which defaults to
 * AppNotInstalled.
 */
package feature.apps.install.model

import core.appgroups.TinkoffApp
import feature.apps.data.store.SuccessResult

data class AppInStore(
    val store: SuccessResult?,
    val ownApp: TinkoffApp,
    val status: AppButtonState = AppNotInstalled
) {
    override fun toString(): String {
        return "AppInStore(store=$store, ownApp=$ownApp, status=$status)"
    }
}
