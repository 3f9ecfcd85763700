/*
 * UI state for an operator-subscription problem: either nothing to show, or a dialog described by
 * string resources and its buttons.
 */
package ru.calvovel.android.ui.viewmodels

import androidx.annotation.StringRes
import ru.calvovel.android.core.mvvm.UIState

sealed interface OperatorSubscriptionHasProblemState : UIState {
    data object EmptyState : OperatorSubscriptionHasProblemState

    data class DialogState(
        @StringRes val title: Int,
        @StringRes val description: Int,
        val okItemButton: DialogItemButton,
        val dismissItemButton: DialogItemButton?,
        val dismiss: Boolean = false,
    ) : OperatorSubscriptionHasProblemState
}
