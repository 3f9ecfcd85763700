/*
 * Turns each ReviewAction into a coroutine on the WriteCommentViewModel by wrapping it, together
 * with the view model, in WriteCommentViewModelAcceptClosure1x1.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction

class ReviewActionHandler(
    private val viewModel: WriteCommentViewModel
) : Function1<ReviewAction, Unit> {
    override fun invoke(action: ReviewAction) {
        viewModel.launch(block = WriteCommentViewModelAcceptClosure1x1(action, viewModel))
    }
}
