/*
 * Wraps the view model as a (ReviewAction) -> Unit callback that forwards every action to
 * handleReviewAction.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

internal class ReviewViewModelClosure2(private val viewModel: ReviewViewModel) :
    (ReviewAction) -> Unit {
    override fun invoke(action: ReviewAction) {
        viewModel.handleReviewAction(action)
    }
}
