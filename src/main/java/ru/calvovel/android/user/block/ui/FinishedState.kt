/*
 * Block screen outcomes: success, an error holding a string resource id, or dismissal.
 */
package ru.calvovel.android.user.block.ui

import androidx.annotation.StringRes

sealed class FinishedState {
    object Success : FinishedState()

    data class ErrorState(
        @StringRes val errorId: Int
    ) : FinishedState()

    object Dismissed : FinishedState()
}
