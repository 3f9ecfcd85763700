/*
 * Reloads the view model's book for each collected rating-change event.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookinfo.domain.repository.BookUserRatingChangedEvent

class RatingChangedCollector<T>(
    private val model: BookCardViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Type check only; any other value type throws ClassCastException.
        value as BookUserRatingChangedEvent
        model.reloadBook()
    }
}
