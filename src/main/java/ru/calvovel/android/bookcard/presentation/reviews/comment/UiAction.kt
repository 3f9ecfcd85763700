/*
 * One-off UI events: a reply send error as an integer string resource code, or a selected reply
 * target.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface UiAction : SingleLiveEvent {
    data class ReplySendError(val errorStringResourceCode: Int) : UiAction
    /**
     * Only positionToScroll has a default (null), so callers may omit it.
     */
    data class ReplySendSelected(
        val nickName: String,
        val position: Long?,
        val showKeyboard: Boolean,
        val positionToScroll: Int? = null,
    ) : UiAction
}
