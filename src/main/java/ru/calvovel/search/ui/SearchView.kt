/*
 * Declares what the search screen must render and do for whoever drives it. That covers the
 * input-area state, the visibility of results, loading, errors and hints, and opening, deleting or
 * archiving books. ViewState groups three screen states: no network, an empty query with history
 * and popular items, and a suggestion list. The view also gets recycler events through
 * SearchResultFragment.OnRecyclerEventListener and can resolve Koin dependencies as a
 * KoinComponent.
 */
package ru.calvovel.search.ui

import org.koin.core.component.KoinComponent
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.presentation.items.SearchHistoryItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem

interface SearchView : KoinComponent, SearchResultFragment.OnRecyclerEventListener {
    fun initSearchEditText()
    /**
     * Takes one of the three ViewState cases below; each case carries only the lists it needs.
     */
    fun updateViewState(viewState: ViewState)
    fun updateResultsVisibility(isVisible: Boolean)
    fun updateClearQueryButtonVisibility(isVisible: Boolean)
    fun showToast(text: String)
    /**
     * Gets the whole SearchResponse rather than one tab's part of it.
     */
    fun initSearchChilds(response: SearchResponse)
    fun clearResults()
    fun updateQueryViews(query: String)
    fun updateFullScreenLoading(isVisible: Boolean)
    fun updateNoNetworkErrorVisibility(isVisible: Boolean)
    fun updateServerErrorVisibility(isVisible: Boolean)
    fun updateHintsVisibility(isVisible: Boolean)
    fun scrollToFirst()
    /**
     * listName may be null, so implementations must handle a missing list name.
     */
    fun openTextBook(bookId: Long, listName: String?)
    fun openAudioBook(bookInfo: BookInfoDomain)
    fun deleteBook(bookInfo: BookInfoDomain)
    fun addBookToArchive(bookId: Long)

    sealed class ViewState {
        // A singleton with no payload, so every no-network state is the same instance.
        object NoNetworkError : ViewState()

        // Both lists default to empty, so this can be built with no history or popular items.
        data class EmptyQuery(
            val historyItemList: List<SearchHistoryItem> = emptyList(),
            val popularItemList: List<SearchSuggestPopularItem> = emptyList()
        ) : ViewState()

        data class SuggestList(
            val suggestItemList: List<SearchSuggestItem>
        ) : ViewState()
    }
}
