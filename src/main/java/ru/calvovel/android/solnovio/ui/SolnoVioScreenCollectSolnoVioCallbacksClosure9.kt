/*
 * Exposes the view model's hide-user-reviews action as a two-argument function, forwarding the
 * Long named userId and the review type.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure9(
    private val viewModel: SolnoVioViewModel
) : (Long, ReviewType) -> Unit {
    override fun invoke(userId: Long, reviewType: ReviewType) {
        viewModel.hideUserReviews(userId, reviewType)
    }
}
