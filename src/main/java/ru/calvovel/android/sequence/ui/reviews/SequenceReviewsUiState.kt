/*
 * Describes the three states of the sequence reviews page: loading, error, or loaded data.
 */
package ru.calvovel.android.sequence.ui.reviews

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState

sealed interface SequenceReviewsUiState : UIState {

    data object Loading : SequenceReviewsUiState
    data object Error : SequenceReviewsUiState

    /**
     * A newly built data state sorts by popularity with the sorting sheet hidden unless other
     * values are passed.
     */
    data class SequenceReviewsData(
        val sequenceId: Long,
        val isReviewAddEnabled: Boolean,
        val sortingType: SortingType = SortingType.POPULARITY,
        val isSortingTypeBottomSheetVisible: Boolean = false,
        val reviews: List<ReviewUiState>,
    ) : SequenceReviewsUiState
}
