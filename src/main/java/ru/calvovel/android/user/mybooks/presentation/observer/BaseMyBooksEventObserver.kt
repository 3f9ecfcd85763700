package ru.calvovel.android.user.mybooks.presentation.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

/**
 * Base class for observers that handle MyBooks events
 * Provides lifecycle-aware event processing
 */
abstract class BaseMyBooksEventObserver(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    logger: Logger,
    eventProcessor: EventProcessor = DefaultEventProcessor()
) {
    /**
     * One extra buffer slot lets a single emit proceed without waiting when collectors lag.
     */
    val _event = MutableSharedFlow<UpdateEvent>(
        extraBufferCapacity = 1
    )
    val event: Flow<UpdateEvent> = _event

    /**
     * The scope is never cancelled here; onCleared only resets the handler's lifecycle.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())
    private val handler = EventHandler(eventProcessor, scope, logger) { event ->
        event?.let { _event.emit(it) }
    }

    /**
     * Start observing events
     */
    abstract fun startObserving()

    /**
     * Stop observing events
     */
    abstract fun endObserving()

    /**
     * Call this method when the view model is cleared
     */
    fun onCleared() {
        // Detaches the handler from any lifecycle so it stops treating a screen as active after
        // the view model is cleared.
        handler.setNoneLifecycle()
    }

    /**
     * Publish a MyBooks event
     * This will be processed by the event handler and emitted to observers
     * when lifecycle is active
     *
     * @param updateEvent The MyBooks event to publish
     */
    fun publishMyBooksEvent(updateEvent: UpdateEvent) {
        // Events go through the handler and processor rather than straight to _event.
        handler.handleEvent(updateEvent)
    }

    /**
     * Sets lifecycle owner for event handling
     */
    suspend fun setLifecycle(
        lifecycleOwner: LifecycleOwner,
        repeatState: Lifecycle.State
    ) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed and re-runs the block each
        // time it reaches repeatState, so the handler is reactivated on every return to that
        // state.
        lifecycleOwner.lifecycle.repeatOnLifecycle(repeatState) {
            handler.activateLifecycle()
        }
    }
}
