/*
 * States for blocking a user: loading, blocked, default, or an error holding a string resource id.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import androidx.annotation.StringRes

sealed class BlockedUserState {
    object Loading : BlockedUserState()
    object Blocked : BlockedUserState()
    object Default : BlockedUserState()
    data class Error(@StringRes val errorId: Int) : BlockedUserState()
}
