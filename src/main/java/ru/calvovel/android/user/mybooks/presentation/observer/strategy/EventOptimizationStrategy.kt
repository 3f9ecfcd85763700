package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Strategy pattern interface for UpdateEvent optimization.
 * Each implementation represents a different approach to deduplication and merging of events.
 */
interface EventOptimizationStrategy {
    /**
     * Optimizes a list of events by applying strategy-specific deduplication and merge logic.
     *
     * @param events The list of events to optimize
     * @return Optimized list of events
     */
    fun optimize(events: List<UpdateEvent>): List<UpdateEvent>
}
