package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Optimizes a list of UpdateEvents by keeping only a single forceRefresh event,
 * and only if forceRefresh = true
 * Example: batch of 6 events with 2 forceRefresh → optimized to 1 event
 */
internal class RefreshListOptimizationStrategy () : EventOptimizationStrategy {
    /**
     * A forced FullRefresh replaces the whole batch with the first such event, because it
     * supersedes every other update.
     */
    override fun optimize(events: List<UpdateEvent>): List<UpdateEvent> {
        val deduplicatedEvents = events
            .find { it is UpdateEvent.FullRefresh && it.forceRefresh }
            ?.let { event ->
                listOf(event)
            } ?: events

        // Without a forced refresh, the list is returned unchanged, including non-forced
        // FullRefresh events.
        return deduplicatedEvents
    }
}
