/*
 * Models the my-books screen as a sealed set of four UIState cases: a loaded item list with a
 * search-menu flag, placeholder items while first loading, a first-load error, and a refresh.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem

sealed class MyBooksState : UIState {
    data class LoadedState(
        val listItems: List<MyBooksDelegateAdapterItem>,
        val showMenuSearchAction: Boolean,
    ) : MyBooksState()

    data class InitialLoadingState(
        val placeholderListItems: List<MyBooksDelegateAdapterItem>
    ) : MyBooksState()

    object InitialLoadingErrorState : MyBooksState()
    object RefreshState : MyBooksState()
}
