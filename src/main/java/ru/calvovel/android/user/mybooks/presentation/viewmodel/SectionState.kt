package ru.calvovel.android.user.mybooks.presentation.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderSectionAdapterItem

/**
 * Represents all possible states of section
 */
sealed class SectionState : UIState {

    /**
     * Marker for refreshing states, whether with a list or empty.
     */
    interface RefreshingState

    /**
     * Marker shared by every state that shows loading progress.
     */
    interface CommonLoadingState

    /**
     * Represents state if there is an error during loading results
     */
    object ErrorState : SectionState()

    /**
     * Represents state if there is an error during loading more results
     */
    data class ErrorLoadingMoreState(
        val list: List<DelegateAdapterItem>,
        val downloadedInfo: DownloadedBooksInfo?
    ) : StateWithList(list, downloadedInfo)

    /**
     *
     * Represents state for initial loading of results
     */
    data class InitialLoadingState(
        val placeholderListItems: List<PlaceholderSectionAdapterItem>
    ) : SectionState(), CommonLoadingState

    /**
     * Represents state for loading results
     */
    data class RefreshingListState(
        val list: List<DelegateAdapterItem>,
        val downloadedInfo: DownloadedBooksInfo?
    ) : StateWithList(list, downloadedInfo), RefreshingState, CommonLoadingState

    /**
     * Represents state for refreshing data for empty state
     */
    object RefreshingEmptyState : EmptyState(), RefreshingState, CommonLoadingState

    /**
     * Represents state for loading more results
     */
    data class LoadingMoreState(
        val list: List<DelegateAdapterItem>,
        val downloadedInfo: DownloadedBooksInfo?
    ) : StateWithList(list, downloadedInfo), CommonLoadingState

    /**
     * Filters matched nothing: the list is always empty, but download info is still carried.
     */
    data class EmptyFiltersState(
        @StringRes val nothingFoundRes: Int,
        @StringRes val tryToChangeFiltersRes: Int,
        val downloadedInfo: DownloadedBooksInfo?
    ) : StateWithList(emptyList(), downloadedInfo)

    /**
     * isNeedScrollToFirst asks the view to jump to the first item after loading.
     */
    data class LoadedState(
        val list: List<DelegateAdapterItem>,
        val isNeedScrollToFirst: Boolean,
        val downloadedInfo: DownloadedBooksInfo?
    ) : StateWithList(list, downloadedInfo)

    /**
     * Distinct from EmptyState, so checks on EmptyState do not match it.
     */
    object CloudEmptyState : SectionState()

    /**
     * Sealed so only nested subclasses exist, letting a when expression cover every empty variant.
     */
    sealed class EmptyState : SectionState()

    data class LoadedEmptyState(
        @StringRes val descriptionResources: Int,
        @DrawableRes val imageResources: Int
    ) : EmptyState()

    /**
     * Base for states that render a list; result defaults to empty and downloadedBooksInfo may be
     * null.
     */
    sealed class StateWithList(
        val result: List<DelegateAdapterItem> = emptyList(),
        val downloadedBooksInfo: DownloadedBooksInfo?
    ) : SectionState()

}
