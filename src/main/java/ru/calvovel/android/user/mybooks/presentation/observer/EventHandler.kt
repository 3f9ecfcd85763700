/*
 * Collects incoming UpdateEvent values in a buffer and hands them in batches to an EventProcessor,
 * then passes each returned event to onEventProcessed. handleEvent appends under a mutex and,
 * depending on lifecycleState, schedules a drain; in the None state events only accumulate.
 * activateLifecycle marks the handler Active, drains the buffer at once and suspends until its
 * coroutine is cancelled, after which the state becomes Inactive. Each scheduled drain cancels the
 * pending one, so a burst of events collapses into one batch. Once the buffer reaches
 * MAX_EVENTS_IN_BUFFER, the processor compacts it.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.logger.Logger

class EventHandler(
    private val eventProcessor: EventProcessor,
    private val scope: CoroutineScope,
    private val logger: Logger,
    private val onEventProcessed: suspend (UpdateEvent) -> Unit,
) {
    companion object {
        /**
         * When the buffer holds this many events, the next handleEvent first compacts it through
         * the processor, then appends.
         */
        const val MAX_EVENTS_IN_BUFFER = 200

        private const val TAG = "my_book_observer"
        /**
         * While Active, the handler waits this long only when the newest buffered event is a Spam;
         * while Inactive it always waits DELAY.
         */
        private const val DELAY_MAIN_SCREEN_UPDATE = 250L
        private const val DELAY = 1500L
    }

    /**
     * Pending drain launched by scheduleEventProcessing; each new event cancels and replaces it,
     * so only the latest one runs.
     */
    private var debounceJob: Job? = null

    @Volatile
    internal var lifecycleState: LifecycleState = LifecycleState.None

    private val eventBuffer = CopyOnWriteArrayList<UpdateEvent>()
    private val mutex = Mutex()

    private suspend fun processBufferedEvents() {
        // Snapshot and clear under the mutex, so events added meanwhile go to the next batch,
        // while the processor and callbacks run outside the lock.
        val eventsToProcess = mutex.withLock {
            if (eventBuffer.isEmpty()) {
                logger.d(TAG, "processBufferedEvents: Buffer is empty. Nothing to process.")
                // Because withLock is inline, this returns from processBufferedEvents itself, not
                // just from the lock block.
                return
            }
            val copiedEvents = eventBuffer.toList()
            eventBuffer.clear()
            logger.d(TAG, "processBufferedEvents: Copied ${copiedEvents.size} events, buffer cleared.")
            copiedEvents
        }
        logger.d(TAG, "processBufferedEvents: Processing ${eventsToProcess.size} events with eventProcessor.")

        val processedEvents = eventProcessor.processEvents(eventsToProcess)

        logger.d(TAG, "processBufferedEvents: EventProcessor finished. Processed ${processedEvents.size} events.")

        processedEvents.forEach { event ->
            logger.d(TAG, "processBufferedEvents: Calling onEventProcessed for event: $event")
            onEventProcessed(event)
        }
        logger.d(TAG, "processBufferedEvents: Finished processing all events.")
    }

    suspend fun activateLifecycle() {
        try {
            logger.d(TAG, "activateLifecycle: Activating. Current state: $lifecycleState")
            lifecycleState = LifecycleState.Active
            logger.d(TAG, "activateLifecycle: State set to Active.")
            logger.d(TAG, "activateLifecycle: Processing buffered events immediately.")
            processBufferedEvents()
            logger.d(TAG, "activateLifecycle: Awaiting cancellation.")
            // Suspends until the calling coroutine is cancelled; the finally block then sets the
            // state to Inactive.
            awaitCancellation()
        } finally {
            logger.d(TAG, "activateLifecycle: Cancellation received or finally block reached.")
            deactivateLifecycle()
        }
    }

    private fun deactivateLifecycle() {
        logger.d(TAG, "deactivateLifecycle: Deactivating. Current state: $lifecycleState")
        lifecycleState = LifecycleState.Inactive
    }

    private fun scheduleEventProcessing() {
        debounceJob?.let {
            logger.d(TAG, "scheduleEventProcessing: Existing debounceJob found. Cancelling it.")
            it.cancel()
        }
        logger.d(TAG, "scheduleEventProcessing: Scheduling new event processing")
        debounceJob = scope.launch {
            // Only the newest event decides whether to wait, read from a snapshot since the buffer
            // may change concurrently.
            val isSpam = eventBuffer.toList().lastOrNull() is Spam
            // Debounce only while inactive or when the latest event is spam
            if (lifecycleState == LifecycleState.Inactive || isSpam) {
                // Example: Inactive waits 1500 ms; Active reaches this branch only when isSpam is
                // true and waits 250 ms. Active with a non-spam last event drains at once.
                val delayMs = if (lifecycleState == LifecycleState.Active) DELAY_MAIN_SCREEN_UPDATE else DELAY
                logger.d(TAG, "scheduleEventProcessing: Waiting for delay ${delayMs}ms. LastIsSpam: $isSpam, State: $lifecycleState")
                delay(delayMs)
            }
            logger.d(TAG, "scheduleEventProcessing: Processing buffered events.")
            processBufferedEvents()
        }
    }

    /**
     * Called from handleEvent while it holds the mutex, so no drain can interleave while the
     * buffer is rewritten.
     */
    private fun handleBufferOverflow() {
        logger.d(TAG, "handleBufferOverflow: Optimizing ${eventBuffer.size} events")
        val optimizedEvents = eventProcessor.processEvents(eventBuffer)
        eventBuffer.clear()
        eventBuffer.addAll(optimizedEvents)
        logger.d(TAG, "handleBufferOverflow: Buffer optimized to ${eventBuffer.size} events")
    }

    fun handleEvent(event: UpdateEvent) {
        scope.launch {
            mutex.withLock {
                // Example: with 200 events buffered, the processor compacts them to, say, 40, and
                // the new event becomes the 41st.
                if (eventBuffer.size >= MAX_EVENTS_IN_BUFFER) {
                    logger.d(TAG, "handleEvent: Buffer is full. Scheduling optimization")
                    handleBufferOverflow()
                }
                eventBuffer.add(event)
                logger.d(TAG, "handleEvent: Event buffer size after adding: ${eventBuffer.size}")
            }
            logger.d(TAG, "handleEvent: Received event: $event, Current state: $lifecycleState")
            when (lifecycleState) {
                LifecycleState.Inactive -> {
                    logger.d(TAG, "handleEvent: State is Inactive. Scheduling event processing.")
                    scheduleEventProcessing()
                }
                LifecycleState.Active -> {
                    logger.d(TAG, "handleEvent: State is Active. Scheduling event processing.")
                    scheduleEventProcessing()
                }
                // Nothing is scheduled; activateLifecycle drains these later.
                LifecycleState.None -> {
                    logger.d(TAG, "handleEvent: State is None. Event buffered.")
                }
            }
        }
    }

    /**
     * Cancels any pending drain; events still in the buffer stay there until activateLifecycle
     * drains them.
     */
    fun setNoneLifecycle() {
        logger.d(TAG, "NoneLifecycle: Current state: $lifecycleState")
        lifecycleState = LifecycleState.None
        debounceJob?.let {
            logger.d(TAG, "NoneLifecycle: Cancelling debounceJob")
            it.cancel()
        }
        debounceJob = null
    }
}
