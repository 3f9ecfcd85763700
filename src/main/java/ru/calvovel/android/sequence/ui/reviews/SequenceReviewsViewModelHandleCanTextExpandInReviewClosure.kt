/*
 * Records whether a review's text can be expanded, as a suspend lambda that takes a scope. Each
 * top-level review in the current data goes through baseHandleCanTextExpandInReview with the
 * target id, flag and type, and the rebuilt list is emitted. If the state holds no review data,
 * nothing happens.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SequenceReviewsViewModelHandleCanTextExpandInReviewClosure(
    private val reviewId: Long,
    private val reviewType: ReviewType,
    private val model: SequenceReviewsViewModel,
    private val canTextExpand: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (model.mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData)?.let { data ->
            val updReviews =
                data.reviews.map {
                    model.baseHandleCanTextExpandInReview(
                        it,
                        reviewId,
                        canTextExpand,
                        reviewType,
                    )
                }
            model.mutableUiState.emit(
                data.copy(
                    reviews = updReviews,
                ),
            )
        }
    }
}
