/*
 * Shows the user's downloaded books as one non-paged list on top of the shared book-list view
 * model. loadInitial fetches the books on the IO dispatcher and trims them when asked. It then
 * switches to the UI dispatcher to post an Idle state followed by the books. refreshBooks simply
 * reruns that load, and whether to trim is read once from the saved state at construction.
 */
package ru.calvovel.android.ui.fragments.booklists.upsell

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.usecases.GetDownloadedBooksUseCase
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListViewModel

class UpsellDownloadedBooksViewModel(
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    savedStateHandle: SavedStateHandle,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val isTablet: Boolean,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appNavigator: AppNavigator
) : BaseBookListViewModel<BookInfoDomain>(
    getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase,
    savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider,
    coroutineDispatcherProvider,
    appNavigator
) {
    override fun initRepository() = Unit

    /**
     * True only when the saved state holds exactly true; a missing key or false leaves the list
     * untrimmed.
     */
    private val needToLimitDownloadedBooksCount = savedStateHandle
        .get<Boolean>(KEY_NEED_TO_LIMIT_DOWNLOADED_BOOKS_COUNT) == true

    /**
     * Always reports no load in progress, since the whole list comes from a single use case call.
     */
    override fun isLoading(): Boolean {
        return false
    }

    /**
     * Always reports no further pages, which leaves loadMore with nothing to fetch.
     */
    override fun hasMore(): Boolean {
        return false
    }

    override fun loadMore() {
        // do nothing
    }

    override fun loadInitial() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = getDownloadedBooksUseCase()
            // Tablets cap at 16 books (8 * 2) and other devices at 10; for example, 25 downloaded
            // books on a phone with the flag set become the first 10, while 6 books stay 6.
            val limit = if (isTablet) 8 * 2 else 10
            val resultState = if (needToLimitDownloadedBooksCount) {
                result.take(limit)
            } else {
                result
            }
            // State and books are posted on the UI dispatcher, with Idle sent before the list.
            withContext(dispatcherProvider.ui()) {
                postState(Idle)
                postBooks(resultState)
            }
        }
    }

    /**
     * Refresh reloads the whole list, and each call launches its own coroutine.
     */
    override fun refreshBooks() {
        loadInitial()
    }
}
