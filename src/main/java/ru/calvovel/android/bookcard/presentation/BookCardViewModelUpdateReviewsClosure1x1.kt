/*
 * Copies a changed review's likes, dislikes and reaction onto the matching entry in the current
 * book's cached reviews, stores the new list through updateBookData, then republishes the current
 * Data state with the supplied adapter items as its content. It runs as a suspend function object
 * that takes a CoroutineScope, and it reads and writes the view model's shared book data map and
 * screen state.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookCardViewModelState
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.review.ReviewDomain

internal class BookCardViewModelUpdateReviewsClosure1x1(
    private val model: BookCardViewModel,
    private val items: List<DelegateAdapterItem>,
    private val reviewDomain: ReviewDomain
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            val oldData = gatheredBookDataMap[currentBookId()]
            // Carry the updated reaction counters over to the matching cached review
            val newReviews = oldData?.reviewDomains?.map {
                if (it.id == reviewDomain.id) {
                    it.copy(
                        likes = reviewDomain.likes,
                        dislikes = reviewDomain.dislikes,
                        reaction = reviewDomain.reaction
                    )
                } else {
                    it
                }
            }
            // If no data is cached for the current book, newReviews is null and that null is
            // passed on as is.
            model.updateBookData(reviewDomains = newReviews)
            // If the view model is not currently in a Data state, the cache is still updated but
            // no new state is emitted.
            val newData: BookCardViewModelState.Data = model.currentData()?.copy(content = items) ?: return
            model.setState(newData)
        }
    }
}
