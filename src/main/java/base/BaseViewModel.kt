package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.StateContainer
import app.ui.compose.ErrorDismissAction
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * View model of a screen: holds its state S in a [StateContainer], takes its events E and sends navigation
 * commands. BaseComposeScreen renders [state], sends events through [eventSink] and carries out
 * [navigationEffects].
 */
abstract class BaseViewModel<S, out E>(stateContainer: StateContainer<S>) : ViewModel() {

    private val mutableState = MutableStateFlow(stateContainer)

    val state: StateFlow<StateContainer<S>> = mutableState.asStateFlow()
    val stateFlow: StateFlow<StateContainer<S>> get() = state
    val storedState: StateFlow<StateContainer<S>> get() = state
    val stateContainer: StateFlow<StateContainer<S>> get() = state
    val containerFlow: Flow<StateContainer<S>> get() = state

    // Buffered, so a command sent before the screen collects is carried out once it does.
    private val navigationChannel = Channel<NavigationCommand>(Channel.BUFFERED)

    val navigationEffects: Flow<NavigationCommand> = navigationChannel.receiveAsFlow()

    val eventSink: (Any) -> Unit = { dispatch(it) }

    /**
     * The screen's entry for events. ErrorDismissAction leaves the error state; every other event goes to
     * [onEvent], which by default hands it on to [handleEvent] and then [handleViewEvent]: a view model
     * overrides the one it handles.
     */
    fun dispatch(event: Any?) {
        if (event === ErrorDismissAction) {
            mutableState.update { StateContainer(it.value) }
            return
        }
        @Suppress("UNCHECKED_CAST")
        onEvent(event as E)
    }

    open fun onEvent(event: @UnsafeVariance E) = handleEvent(event)

    open fun handleEvent(event: @UnsafeVariance E) = handleViewEvent(event)

    open fun handleViewEvent(viewEvent: @UnsafeVariance E) {}

    /**
     * Replaces the state value and keeps the kind (an error stays shown).
     */
    protected fun setState(reducer: (S) -> S) = mutableState.update {
        val value = reducer(it.value)
        when (it) {
            is StateContainer.Error -> StateContainer.Error(value, it.error)
            is StateContainer.Loading -> StateContainer.Loading(value)
            else -> StateContainer(value)
        }
    }

    protected fun updateState(reducer: (S) -> S) = setState(reducer)

    protected fun reduce(reducer: (S) -> S) = setState(reducer)

    protected fun accessStateContainer(reducer: (S) -> S) = setState(reducer)

    protected fun replaceStateContainer(reducer: (S) -> S) = setState(reducer)

    /**
     * Replaces the state value and leaves an error or loading state.
     */
    protected fun setDataState(reducer: (S) -> S) = mutableState.update { StateContainer(reducer(it.value)) }

    /**
     * Shows the error over the current state value until the screen sends ErrorDismissAction.
     */
    protected fun setError(error: Throwable) = mutableState.update { StateContainer.Error(it.value, error) }

    protected fun postError(error: Throwable) = setError(error)

    protected fun sendEffect(effect: Throwable) = setError(effect)

    protected fun navigate(command: NavigationCommand) {
        navigationChannel.trySend(command)
    }

    protected fun sendNavigation(command: NavigationCommand) = navigate(command)

    protected fun accessNavigation(command: NavigationCommand) = navigate(command)

    protected fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context, block = block)

    protected fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) = launch(context, block)

    protected fun launchCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        launch(context, block)

    protected fun intent(block: suspend CoroutineScope.() -> Unit) = launch(block = block)

    /**
     * The debug panel calls this before it reads or writes preferences. The storage it is given needs no
     * preparing, so there is nothing to do here.
     */
    protected fun accessPreferences() {}
}
