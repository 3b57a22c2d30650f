package core.actor

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class TaskActor<State : Any, Intent : Any, Message : Any, Label : Any>(context: CoroutineContext) :
    CoroutineExecutor<Intent, Nothing, State, Message, Label>(context) {
    /**
     * Each intent starts its own coroutine in the actor scope, so tasks may run at the same time and
     * finish in any order.
     */
    override fun executeIntent(intent: Intent) {
        scope.launch { runTask(intent, ::state) }
    }

    protected abstract suspend fun runTask(request: Intent, stateProvider: () -> State)

    protected fun send(message: Message) = dispatch(message)

    protected fun navigate(label: Label) = publish(label)

    /**
     * Messages are sent one at a time in argument order; nothing is sent when no arguments are
     * given.
     */
    protected fun sendAll(vararg messages: Message) {
        messages.forEach { send(it) }
    }
}
