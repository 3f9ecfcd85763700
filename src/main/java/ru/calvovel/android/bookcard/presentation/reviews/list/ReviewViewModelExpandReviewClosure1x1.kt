/*
 * Suspend block that stores a captured list of BaseReviewItem as the items of the current Data
 * state and publishes it through setState.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.domain.generator.review.BaseReviewItem

internal class ReviewViewModelExpandReviewClosure1x1(
    private val viewModel: ReviewViewModel,
    private val items: List<BaseReviewItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null currentData() leaves the state untouched.
        viewModel.currentData()?.copy(items = items)?.also {
            viewModel.setState(it)
        }
    }
}
