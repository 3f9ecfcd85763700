/*
 * Defines the closed set of states for the review list screen: loaded items, loading, error or
 * empty, each a UIState.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed interface ReviewUIState : UIState {
    /**
     * Holds adapter items for display; desiredPosition is null unless a position is passed.
     */
    data class Data(
        val items: List<DelegateAdapterItem>,
        val desiredPosition: Int? = null
    ) : ReviewUIState

    data object Loading : ReviewUIState
    data object Error : ReviewUIState
    data object Empty : ReviewUIState
}
