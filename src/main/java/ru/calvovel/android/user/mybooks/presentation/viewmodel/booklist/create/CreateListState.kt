/*
 * UI states telling whether the create-list title is currently empty or filled.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create

import ru.calvovel.android.core.mvvm.UIState

sealed class CreateListState : UIState {
    object EmptyTitleState : CreateListState()

    object NotEmptyTitleState : CreateListState()
}
