/*
 * Holds the page-level actions of the reviews screen: adding a review, sorting, loading more
 * reviews and reloading after an error.
 */
package ru.calvovel.android.sequence.ui.reviews

import ru.calvovel.android.reviews.domain.SortingType

data class SequenceReviewsPageCallbacks(
    val onAddReviewClick: () -> Unit,
    val onSortingBottomSheetVisibilityChange: (Boolean) -> Unit,
    val onSortingTypeChanged: (SortingType) -> Unit,
    val onLoadMoreReview: () -> Unit,
    val onReloadClick: () -> Unit,
)
