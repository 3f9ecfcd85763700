package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Merges multiple Shelf events into a single event.
 */
class ShelfDeduplicationStrategy : DeduplicationStrategy<UpdateEvent.Shelf>(
    eventClass = UpdateEvent.Shelf::class,
    mergeFunction = ::combineShelfEvents
)

/**
 * A change of the shelves themselves covers every book change; otherwise the changed shelf IDs
 * of all events are joined into one event.
 */
private fun combineShelfEvents(events: List<UpdateEvent.Shelf>): UpdateEvent.Shelf =
    if (events.any { it.shelvesChangeType is UpdateEvent.ShelfChangeType.ShelvesChange }) {
        UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.ShelvesChange)
    } else {
        UpdateEvent.Shelf(
            UpdateEvent.ShelfChangeType.BooksInShelvesChanges(
                events.flatMapTo(mutableSetOf()) {
                    (it.shelvesChangeType as UpdateEvent.ShelfChangeType.BooksInShelvesChanges).shelvesIds
                }
            )
        )
    }
