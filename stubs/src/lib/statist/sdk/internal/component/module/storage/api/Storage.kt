// Stand-in for the analytics SDK that feature/statist calls (lib.statist.sdk): the module of the sign-in screen's
// events, as AuthTracker calls them. Each call queues one event named after its method.
package lib.statist.sdk.internal.component.module.storage.api

import lib.statist.sdk.Statist

class Storage(private val statist: Statist) {

    fun authShown() = statist.track(PROJECT, "authShown", emptyMap())

    fun authButtonTap() = statist.track(PROJECT, "authButtonTap", emptyMap())

    fun authErrorShown(error: String?, failureMessage: String?, failureReason: String?, failureStep: String?) =
        statist.track(
            PROJECT, "authErrorShown",
            mapOf("error" to error, "failureMessage" to failureMessage, "failureReason" to failureReason,
                "failureStep" to failureStep),
        )

    private companion object {
        const val PROJECT = "storage"
    }
}
