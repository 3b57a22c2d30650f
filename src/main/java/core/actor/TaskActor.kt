package core.actor

import com.app.common.arch.actor.CoroutineActor
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal abstract class TaskActor(context: CoroutineContext) : CoroutineActor(context) {
    /**
     * Each call starts its own coroutine in the actor scope, so tasks may run at the same time and
     * finish in any order.
     */
    protected fun launchTask(token: Any, block: () -> Any?) {
        scope.launch { runTask(token, block) }
    }

    // Starts a coroutine that finishes at once without doing any work.
    protected fun launchDeferredTask(token: Any, block: () -> Any?) {
        scope.launch { }
    }

    protected open suspend fun runTask(token: Any, block: () -> Any?) {
    }

    /**
     * Messages are sent one at a time in argument order; nothing is sent when no arguments are
     * given.
     */
    protected fun sendAll(vararg messages: Any) {
        messages.forEach { send(it) }
    }
}
