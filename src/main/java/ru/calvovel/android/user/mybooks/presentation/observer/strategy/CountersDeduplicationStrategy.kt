package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Keeps a single Counters event, selected by its deduplication priority.
 */
class CountersDeduplicationStrategy : DeduplicationStrategy<UpdateEvent.Counters>(
    eventClass = UpdateEvent.Counters::class,
    prioritySelector = { counters -> counters.totalCount() }
)
