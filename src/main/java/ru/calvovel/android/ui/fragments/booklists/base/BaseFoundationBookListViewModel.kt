/*
 * A book list view model that hands paging and refresh requests to URL-based art list use cases on
 * the background scope, and receives books and loading state back through two flows it subscribes
 * to in initRepository. The load and refresh methods return nothing themselves: their results
 * reach the list only through those subscriptions. hasMore answers directly from its use case,
 * while isLoading reads the state last posted from the state flow.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.launch

import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase

open class BaseFoundationBookListViewModel constructor(
    val loadMoreUseCase: LoadMoreArtListByUrlUseCase,
    val stateUseCase: SubscribeStateArtListUseCase,
    val booksUseCase: SubscribeBooksArtListUseCase,
    val refreshUseCase: RefreshArtListByUrlUseCase,
    val hasMoreUseCase: HasMoreArtListByUrlUseCase,
    val refreshCurrentPageUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appNavigator: AppNavigator
) : BaseBookListViewModel<BookInfoDomain>(
    getIsSafeModeUnspecifiedOrEnabledUseCase = getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase = isDraftRebrandingEnabledUseCase,
    savedStateHandle = savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase = sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider = applicationScopeProvider,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    appNavigator = appNavigator
) {
    /**
     * Two separate coroutines are needed because collect suspends until its flow completes, so
     * collecting both flows in one coroutine would leave the second unread while the first is
     * still active.
     */
    override fun initRepository() {
        bgScope.launch {
            booksUseCase().collect { bookResults ->
                postBooks(bookResults)
            }
        }

        bgScope.launch {
            stateUseCase().collect { loadingState ->
                postState(loadingState)
            }
        }
    }

    /**
     * Answered synchronously by the use case, not derived from the collected books or state.
     */
    override fun hasMore(): Boolean {
        return hasMoreUseCase()
    }

    /**
     * Reflects only what stateUseCase has emitted and postState has posted, so it can lag behind a
     * loadMore call that was just launched.
     */
    override fun isLoading(): Boolean {
        return state == Loading
    }

    /**
     * Nothing is requested here; content appears only after the flows emit, for example following
     * refreshBooks or loadMore.
     */
    override fun loadInitial() {
        // do nothing
    }

    /**
     * Each call launches its own coroutine and nothing here skips a call while one is running, so
     * callers are expected to check isLoading and hasMore first.
     */
    override fun loadMore() {
        bgScope.launch {
            loadMoreUseCase()
        }
    }

    override fun refreshBooks() {
        bgScope.launch {
            refreshUseCase()
        }
    }

    /**
     * Uses a different use case from refreshBooks; any new data still arrives through the books
     * flow.
     */
    override fun refreshCurrent() {
        bgScope.launch {
            refreshCurrentPageUseCase()
        }
    }
}
