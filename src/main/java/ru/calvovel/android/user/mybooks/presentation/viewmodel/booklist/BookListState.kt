/*
 * Defines the four states a book-list view can be in: no lists, failure, loaded adapter items, or
 * shimmer placeholder items while loading.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed class BookListState : UIState {
    object Empty : BookListState()
    object Error : BookListState()
    data class Loaded(val items: List<DelegateAdapterItem>) : BookListState()
    data class ShimmerLoading(val placeholderItems: List<DelegateAdapterItem>) : BookListState()
}
