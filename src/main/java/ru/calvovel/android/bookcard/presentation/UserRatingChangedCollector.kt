/*
 * Flow collector that reloads the model's book on every emitted value, without checking which book
 * the rating event refers to.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookinfo.domain.repository.BookUserRatingChangedEvent

/**
 * Update rating info for current book
 */
class UserRatingChangedCollector<T> (private val model: BookCardViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val ratingEvent = value as BookUserRatingChangedEvent
        model.reloadBook()
    }
}
