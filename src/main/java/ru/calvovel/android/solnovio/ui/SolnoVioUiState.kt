/*
 * Represents the screen state as loaded data, Loading or Error, all sharing the UIState type.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState

interface SolnoVioUiState : UIState {
    /**
     * Title, index and count are nullable, but chapterId and comments must be supplied; sorting
     * starts at POPULARITY with the bottom sheet hidden.
     */
    data class SolnoVioData(
        val chapterId: Long,
        val chapterTitle: String?,
        val chapterIndex: Int?,
        val solnoVioCount: Int?,
        val sortingType: SortingType = SortingType.POPULARITY,
        val isSortingTypeBottomSheetVisible: Boolean = false,
        val comments: List<ReviewUiState>,
    ) : SolnoVioUiState {
        companion object {
            /**
             * A getter, so each read builds a new instance holding three sample reviews from
             * indexes 0 to 2, with the sheet left hidden by default.
             */
            val stub: SolnoVioData
                get() = SolnoVioData(
                    chapterId = 1,
                    chapterTitle = "Глава 1",
                    chapterIndex = 1,
                    solnoVioCount = 14,
                    sortingType = SortingType.POPULARITY,
                    comments = listOf(
                        ReviewUiState.collectOneReviewUiState(0),
                        ReviewUiState.collectOneReviewUiState(1),
                        ReviewUiState.collectOneReviewUiState(2),
                    )
                )
        }
    }

    data object Loading : SolnoVioUiState
    data object Error : SolnoVioUiState
}
