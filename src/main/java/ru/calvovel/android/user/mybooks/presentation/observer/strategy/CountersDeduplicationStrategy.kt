package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Keeps a single Counters event, selected by its deduplication priority.
 */
class CountersDeduplicationStrategy : DeduplicationStrategy<UpdateEvent.Counters>(
    eventClass = UpdateEvent.Counters::class,
    prioritySelector = { counters -> counters.totalCount() }
)

/**
 * A Counters event that forces a refresh wins over one that may read the cached counts.
 */
private fun UpdateEvent.Counters.totalCount(): DeduplicationPriority =
    if (forceRefresh) DeduplicationPriority.HIGH else DeduplicationPriority.LOW
