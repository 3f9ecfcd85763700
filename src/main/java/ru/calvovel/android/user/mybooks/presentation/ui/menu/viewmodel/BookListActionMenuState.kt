/*
 * Defines the states of the book list action menu: the initial state, a dismissal, and a removal
 * confirmation dialog that holds only string resource IDs for its message and buttons.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel

import androidx.annotation.StringRes

import ru.calvovel.android.core.mvvm.UIState

sealed class BookListActionMenuState : UIState {
    object InitialState : BookListActionMenuState()
    object Dismiss : BookListActionMenuState()
    data class ShowRemoveBookListDialog(
        @StringRes val textResId: Int,
        @StringRes val positiveButtonTextResId: Int,
        @StringRes val negativeButtonTextResId: Int
    ) : BookListActionMenuState()
}
