/*
 * Bundles the handlers the page raises for user actions. Only two of them take an argument: the
 * sorting sheet's visibility flag and the chosen SortingType.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.domain.SortingType

data class SolnoVioPageCallbacks(
    val onDismiss: () -> Unit,
    val onReloadClick: () -> Unit,
    val onChapterClick: () -> Unit,
    val onSortingBottomSheetVisibilityChange: (Boolean) -> Unit,
    val onSortingTypeChanged: (SortingType) -> Unit,
    val onAddCommentClick: () -> Unit,
    val onLoadMoreReview: () -> Unit,
) {
    companion object {
        /**
         * Every handler here is a no-op lambda, and the getter creates a new instance on each
         * access.
         */
        val stub: SolnoVioPageCallbacks
            get() = SolnoVioPageCallbacks(
                {},
                {},
                {},
                {},
                {},
                {},
                {},
            )
    }
}
