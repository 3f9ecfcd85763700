/*
 * Refreshes one review's fields in the list currently shown after that review changes, and keeps
 * the rest of the Data state, including initialReply, as it was.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.review.ReviewDomain

internal class WriteCommentViewModelUpdateReviewsClosure(
    private val viewModel: WriteCommentViewModel,
    private val reviewDomain: ReviewDomain,
    private val updatedItemId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // When no Data is on screen the update is dropped.
            val data = currentData() ?: return
            // The updated item replaces its old entry by updatedItemId.
            val newItems = updateReviewItemFieldsInListAction(data.items, reviewDomain, updatedItemId)
            setState(data.copy(items = newItems))
        }
    }
}
