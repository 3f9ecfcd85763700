/*
 * Models each screen state of a shelf book list as one sealed hierarchy, so a when over
 * ShelfBookState can be exhaustive. States that keep items on screen extend StateWithList and
 * expose them through result, while the loading variants also carry the CommonLoadingState marker
 * so one type check covers them.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.shelf

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderSectionAdapterItem

sealed class ShelfBookState : UIState {

    /**
     * Marker with no members, implemented by LoadingMoreState, RefreshingState,
     * RefreshingEmptyState and InitialLoadingState.
     */
    interface CommonLoadingState

    sealed class StateWithList(
        val result: List<DelegateAdapterItem>
    ) : ShelfBookState()

    data class LoadedState(
        val list: List<DelegateAdapterItem>
    ) : StateWithList(list)

    data class LoadingMoreState(
        val list: List<DelegateAdapterItem>
    ) : StateWithList(list), CommonLoadingState

    data class RefreshingState(
        val list: List<DelegateAdapterItem>
    ) : StateWithList(list), CommonLoadingState

    sealed class EmptyState : ShelfBookState()

    object RefreshingEmptyState : EmptyState(), CommonLoadingState

    data class LoadedEmptyState(
        @StringRes
        val descriptionResources: Int,
        @DrawableRes
        val imageResources: Int
    ) : EmptyState()

    /**
     * Extends StateWithList rather than EmptyState, so its result is an empty list and an is
     * EmptyState check does not match it.
     */
    data class EmptyFiltersState(
        @StringRes
        val nothingFoundRes: Int,
        @StringRes
        val tryToChangeFiltersRes: Int
    ) : StateWithList(emptyList())

    data class InitialLoadingState(
        val placeholderListItems: List<PlaceholderSectionAdapterItem>
    ) : ShelfBookState(), CommonLoadingState

    data class ErrorLoadingMoreState(
        val list: List<DelegateAdapterItem>
    ) : StateWithList(list)

    object ErrorState : ShelfBookState()

}
