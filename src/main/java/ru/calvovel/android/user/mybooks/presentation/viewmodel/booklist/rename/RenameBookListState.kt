/*
 * Holds the single UI flag saying whether the rename button is enabled.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename

import ru.calvovel.android.core.mvvm.UIState

data class RenameBookListState(val isButtonEnabled: Boolean) : UIState
