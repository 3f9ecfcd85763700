/*
 * A book list view model that loads nothing itself: each overridden loading hook is empty or
 * returns false. Books reach the base list only through updateBook, one book per call, and upsell
 * user events go straight to the base handler.
 */
package ru.calvovel.android.reader.upsale

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListViewModel

@StabilityInferred(parameters = 0)
class UpsellBookListViewModel(
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appNavigator: AppNavigator,
) : BaseBookListViewModel<BookInfoDomain>(
    getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase,
    savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider,
    coroutineDispatcherProvider,
    appNavigator,
) {

    /**
     * Returns a constant false because no code in this class starts a load.
     */
    override fun isLoading(): Boolean {
        return false
    }

    override fun refreshBooks() {
    }

    override fun loadMore() {
    }

    /**
     * Returns false because there is no further page to fetch, which matches the empty loadMore.
     */
    override fun hasMore(): Boolean {
        return false
    }

    override fun initRepository() {
    }

    override fun loadInitial() {
    }

    fun handleUpsellUserEvent(userEvent: UserEvent) {
        handleUserEvent(userEvent)
    }

    fun updateBook(bookInfo: BookInfoDomain) {
        // Wraps the book in a one-element list, so each call posts exactly one book through the
        // base class.
        postBooks(listOf(bookInfo))
    }
}
