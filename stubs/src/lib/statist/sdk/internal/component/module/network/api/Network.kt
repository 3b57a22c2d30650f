// Stand-in for the analytics SDK that feature/statist calls (lib.statist.sdk): the module of the close event that
// the shutdown hook sends. The call queues one event named after its method.
package lib.statist.sdk.internal.component.module.network.api

import lib.statist.sdk.Statist

class Network(private val statist: Statist) {

    fun tmazingCloseTap() = statist.track(PROJECT, "tmazingCloseTap", emptyMap())

    private companion object {
        const val PROJECT = "network"
    }
}
