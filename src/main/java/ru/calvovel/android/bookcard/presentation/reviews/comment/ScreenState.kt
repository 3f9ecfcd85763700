/*
 * Sealed set of UI states: adapter items with an optional initial reply, an empty state, or a
 * finished reply holding a review.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.mvvm.UIState

sealed interface ScreenState : UIState {
    /**
     * initialReply reuses the UiAction reply event as persistent state.
     */
    data class Data(
        val items: List<DelegateAdapterItem>,
        val initialReply: UiAction.ReplySendSelected?
    ) : ScreenState

    data object Empty : ScreenState

    data class FinishReply(val reviewDomain: ReviewDomain) : ScreenState
}
