/*
 * Declares the search screen's presenter contract: the view reports lifecycle events, paging,
 * scrolling, retries, text input, suggestion actions and tab clicks, and the presenter receives a
 * SearchView plus, per tab, a SearchResultView. Every tab-scoped call carries a SearchTypeScreen,
 * so one presenter serves all tabs. Because it extends the click listener interfaces of sequence,
 * author, book, genre, tag and correction items, the presenter itself can be handed to those items
 * as their listener.
 */
package ru.calvovel.search.ui

import org.koin.core.component.KoinComponent
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.android.commons.presenter.BasePresenter
import ru.calvovel.android.presentation.items.AuthorItem
import ru.calvovel.android.presentation.items.GenreItem
import ru.calvovel.android.presentation.items.SequenceItem
import ru.calvovel.android.presentation.items.TagItem
import ru.calvovel.android.presentation.items.search.SearchBookItem
import ru.calvovel.android.presentation.items.search.SearchCorrectionItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent

interface SearchPresenter : BasePresenter,
    KoinComponent,
    SequenceItem.OnSequenceItemClickedListener,
    AuthorItem.OnAuthorItemClickedListener,
    SearchBookItem.OnBookItemClickedListener,
    GenreItem.OnGenreItemClickedListener,
    TagItem.OnTagItemClickedListener,
    SearchCorrectionItem.OnIgnoreCorrectionItemClickedListener {

    val query: String?
    val userQuery: String?

    val ignoreCorrection: Boolean

    /**
     * A function-typed property, so it can be passed directly as a callback; it takes the same
     * UserEvent type as handleUserArtEvent.
     */
    val userEventCallback: (event: UserEvent) -> Unit

    /**
     * Supplies the SearchView, the tab provider and the saved search state in one call.
     */
    fun onCreate(
        view: SearchView,
        searchTabsProvider: SearchTabsProvider,
        searchSavedInfo: SearchSavedInfo
    )

    /**
     * Links a result view to the tab given by searchTypeScreen; it pairs with onOnSearchViewStop,
     * which takes the same tab type.
     */
    fun onOnSearchViewResume(
        searchResultFragment: SearchResultView,
        searchTypeScreen: SearchTypeScreen
    )

    fun onOnSearchViewStop(searchTypeScreen: SearchTypeScreen)
    fun clearView()
    fun onSaveInstance()
    fun onLastItemVisible(searchTypeScreen: SearchTypeScreen)

    fun onRetryClicked(searchTypeScreen: SearchTypeScreen)

    fun onItemsScroll(
        firstCompletelyVisibleItemIndex: Int,
        searchTypeScreen: SearchTypeScreen
    )

    fun onReloadClicked()

    fun clearResult()

    fun handleUserArtEvent(userEvent: UserEvent)

    fun handleUserAction(userAction: UserAction)

    fun onTextChanged(text: String, ignoreCorrection: Boolean, isFromKeyboard: Boolean, forceToResult: Boolean)

    fun trackTabClick(analyticsTabId: TabId, searchTypeScreen: SearchTypeScreen)

    /**
     * Being sealed, a `when` over UserAction in handleUserAction can cover every case without an
     * else branch. Each case carries the clicked text, and SearchSuggestItemClick also carries the
     * item's absolute position.
     */
    sealed class UserAction {
        class SuggestPopularSearchItemClick(val text: String) : UserAction()
        class SuggestHistoryItemClick(val text: String) : UserAction()
        class SuggestDeleteHistoryItemClick(val text: String) : UserAction()
        class SearchSuggestItemClick(val text: String, val absoluteItemPosition: Int) : UserAction()
    }
}
