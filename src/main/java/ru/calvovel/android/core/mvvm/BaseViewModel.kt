/*
 * Base for screen view models that keep one immutable UI state in a StateFlow and send one-shot
 * events through a SharedFlow. Subclasses supply the starting state, replace it with setState and
 * read it back with currentStateValue. The launch helper runs work in viewModelScope, so it stops
 * when the view model is cleared.
 */
package ru.calvovel.android.core.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel<S : UIState>() : ViewModel() {

    private fun createInitialStateInternal(): S {
        return createInitialState()
    }

    /**
     * This runs while the base class is being built, before subclass properties are set, so
     * createInitialState must not read them.
     */
    private val _uiState: MutableStateFlow<S> = MutableStateFlow(createInitialStateInternal())
    val uiState: Flow<S> = _uiState.asStateFlow()

    /**
     * StateFlow skips a value equal to the current one, so an equal state does not reach
     * collectors.
     */
    open suspend fun setState(uiState: S) = _uiState.emit(uiState)

    abstract fun createInitialState(): S

    /**
     * With no replay, an event emitted while nothing collects is lost, and emit waits for the
     * current subscribers.
     */
    private val _events = MutableSharedFlow<SingleLiveEvent>()
    val events: Flow<SingleLiveEvent> = _events.asSharedFlow()

    open suspend fun shootEvent(event: SingleLiveEvent) {
        _events.emit(event)
    }

    val currentStateValue get() = _uiState.value

    fun launch(
        context: CoroutineContext  = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context, start, block)
}
