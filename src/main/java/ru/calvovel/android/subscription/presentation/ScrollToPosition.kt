/*
 * Emits a scroll-to-position UI action from a coroutine, because emit is a suspending call.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LitresSubscriptionViewModel.scrollToPosition(position: Int, toTop: Boolean) {
    viewModelScope.launch {
        mutableUiActions.emit(
            LitresSubscriptionViewModel.UiAction.ScrollToPositionUiAction(
                position,
                toTop
            )
        )
    }
}
