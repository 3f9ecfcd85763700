/*
 * Sealed set of UI states for adding a book to a book list, so an exhaustive when must handle
 * loaded, shimmer, error and empty.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed class AddBookToBookListState : UIState {

    data class Loaded(
        val isEnabledAddButton: Boolean,
        val items: List<DelegateAdapterItem>
    ) : AddBookToBookListState()

    /**
     * Carries placeholder rows that are shown while the real items load.
     */
    data class ShimmerLoading(val placeholderItems: List<DelegateAdapterItem>) : AddBookToBookListState()

    object Error : AddBookToBookListState()

    object Empty : AddBookToBookListState()
}
