package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Merges multiple Shelf events into a single event.
 */
class ShelfDeduplicationStrategy : DeduplicationStrategy<UpdateEvent.Shelf>(
    eventClass = UpdateEvent.Shelf::class,
    mergeFunction = ::combineShelfEvents
)
