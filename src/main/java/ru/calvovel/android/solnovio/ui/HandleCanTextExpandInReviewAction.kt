/*
 * Rewrites every comment through baseHandleCanTextExpandInReview to record whether one review's
 * text can expand, then emits the copied data state.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.ReviewType

suspend fun SolnoVioViewModel.handleCanTextExpandInReviewAction(
    reviewId: Long,
    canTextExpand: Boolean,
    reviewType: ReviewType,
) {
    val state = (mutableUiState.value as? SolnoVioUiState.SolnoVioData)?.let {
        it.copy(
            comments = it.comments.map { review ->
                baseHandleCanTextExpandInReview(review, reviewId, canTextExpand, reviewType)
            }
        )
    }
    // Non-data states emit nothing.
    state?.let {
        mutableUiState.emit(it)
    }
}
