/*
 * Keeps a current state in a StateFlow and one-shot events in a buffered channel; subclasses write
 * through setState and emitEvent, and observers read states and events.
 */
package core.state

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class StateChannelHolder<S, E>(
    initialState: S,
    private val scope: CoroutineScope,
) {
    private val state = MutableStateFlow(initialState)
    private val channel = Channel<E>(Channel.BUFFERED)

    val states: StateFlow<S> get() = state.asStateFlow()
    /**
     * receiveAsFlow makes all collectors share one channel, so each event reaches only one of
     * several collectors, unlike states, where every collector sees the latest value.
     */
    val events: Flow<E> get() = channel.receiveAsFlow()

    protected fun setState(newState: S) {
        state.value = newState
    }

    protected fun emitEvent(event: E) {
        // Sending from a new coroutine keeps this call from suspending when the buffer is full; an
        // event is sent only if scope is still active.
        scope.launch { channel.send(event) }
    }

    fun launchCollecting(context: CoroutineContext = Dispatchers.Main.immediate, bindings: BindingsBuilder.() -> Unit) {
        // Creates the binding on the given context and starts it right away.
        bind(context, bindings).start()
    }
}
