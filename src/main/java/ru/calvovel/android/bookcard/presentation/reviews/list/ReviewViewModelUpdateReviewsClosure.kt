/*
 * A suspend function object that, when invoked, merges the given review's fields into the view
 * model's current items for one item id and publishes the result as new state.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.review.ReviewDomain

internal class ReviewViewModelUpdateReviewsClosure(
    private val viewModel: ReviewViewModel,
    private val reviewDomain: ReviewDomain,
    private val updatedItemId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel.currentData()
        // With no current state nothing happens; otherwise only the items field changes in the
        // copy, so every other state field carries over.
        currentState?.let { baseState ->
            val updatedReviewItems = viewModel.updateReviewItemFieldsInListAction(viewModel.currentItems(), reviewDomain, updatedItemId)
            val updatedState = baseState.copy(
                items = updatedReviewItems
            )
            viewModel.setState(updatedState)
        }
    }
}
