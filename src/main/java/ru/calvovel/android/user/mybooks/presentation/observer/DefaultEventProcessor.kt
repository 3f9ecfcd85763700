/*
 * Runs a batch of update events through a fixed chain of optimization strategies and returns the
 * list left by the last one. Each strategy receives the list produced by the previous one. The
 * chain therefore applies strategies in their declared order, and reordering them can change the
 * result.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

import ru.calvovel.android.user.mybooks.presentation.observer.strategy.CountersDeduplicationStrategy
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.DeduplicationStrategy
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.EventOptimizationStrategy
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.FullRefreshDeduplicationStrategy
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.ProgressDeduplicationStrategy
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.RefreshListOptimizationStrategy
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.ShelfDeduplicationStrategy

/**
 * Default implementation of EventProcessor that applies a series of optimization strategies
 * to process MyBooksEvents
 */
class DefaultEventProcessor : EventProcessor {
    /**
     * The three generic DeduplicationStrategy entries are configured by event class and come last,
     * after the specialised strategies have run.
     */
    private val strategies: List<EventOptimizationStrategy> = listOf(
        RefreshListOptimizationStrategy(),
        FullRefreshDeduplicationStrategy(),
        ProgressDeduplicationStrategy(),
        ShelfDeduplicationStrategy(),
        CountersDeduplicationStrategy(),
        DeduplicationStrategy(UpdateEvent.Purchased::class),
        DeduplicationStrategy(UpdateEvent.LastReadBook::class),
        DeduplicationStrategy(UpdateEvent.SelveNix::class)
    )

    override fun processEvents(events: List<UpdateEvent>): List<UpdateEvent> {
        // Strategies are not invoked at all for an empty batch.
        if (events.isEmpty()) return emptyList()

        // toList makes a copy, so the caller's list is not the one passed along the chain.
        var processedEvents = events.toList()

        strategies.forEach { strategy ->
            processedEvents = strategy.optimize(processedEvents)
        }

        return processedEvents
    }
}
