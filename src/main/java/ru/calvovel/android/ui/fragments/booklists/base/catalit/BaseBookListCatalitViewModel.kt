/*
 * Connects a BookFlowRepository to the shared book-list view model. Paging queries, load-more and
 * refresh requests are forwarded to the repository. Its books and state flows are collected on
 * bgScope and passed to the base class through postBooks and postState. Instances come from the
 * nested Factory, which the companion helper returns. Factory.create builds the view model and
 * calls initRepository before returning it, so collection starts as soon as the instance exists.
 */
package ru.calvovel.android.ui.fragments.booklists.base.catalit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListViewModel

open class BaseBookListCatalitViewModel<T : BookInfoDomain> constructor(
    val booksRepo: BookFlowRepository<T>,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appNavigator: AppNavigator
) : BaseBookListViewModel<T>(
    getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase,
    savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider,
    coroutineDispatcherProvider,
    appNavigator,
) {

    /**
     * Answers from the repository's paging state; this class keeps no paging state of its own.
     */
    override fun hasMore(): Boolean {
        return booksRepo.hasMore()
    }

    override fun initRepository() {
        // Two separate launches are needed because collect suspends until its flow completes.
        // Collecting state after books in one coroutine would wait for the books flow to end
        // first.
        bgScope.launch {
            // Collection lasts while bgScope is active, so calling initRepository a second time
            // would add another pair of collectors posting the same values.
            booksRepo.books.collect {
                postBooks(it)
            }
        }

        bgScope.launch {
            booksRepo.state.collect {
                postState(it)
            }
        }
    }

    override fun isLoading(): Boolean {
        return booksRepo.isLoading()
    }

    override fun loadMore() {
        booksRepo.loadMore()
    }

    /**
     * Does nothing; data arrives only through the flows collected in initRepository and through
     * loadMore and refreshBooks.
     */
    override fun loadInitial() {
    }

    override fun refreshBooks() {
        booksRepo.refreshBooks()
    }

    companion object {
        /**
         * Returns a Factory holding every dependency, ready to hand to a ViewModelProvider.
         */
        fun <T : BookInfoDomain> provideBookListViewModel(
            repo: BookFlowRepository<T>,
            getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
            isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
            savedStateHandle: SavedStateHandle,
            sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
            applicationScopeProvider: ApplicationScopeProvider,
            coroutineDispatcherProvider: CoroutineDispatcherProvider,
            appNavigator: AppNavigator,
        ) = Factory<T>(
            repo,
            getIsSafeModeUnspecifiedOrEnabledUseCase,
            isDraftRebrandingEnabledUseCase,
            savedStateHandle,
            sendLoadedBooksInListAnalyticsUseCase,
            applicationScopeProvider,
            coroutineDispatcherProvider,
            appNavigator,
        )
    }

    /**
     * Keeps the dependencies until the provider asks for an instance. Every create call builds a
     * new view model that shares the same repository and savedStateHandle.
     */
    class Factory<T : BookInfoDomain> constructor(
        val booksRepo: BookFlowRepository<T>,
        val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
        val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
        val savedStateHandle: SavedStateHandle,
        val sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
        val applicationScopeProvider: ApplicationScopeProvider,
        val coroutineDispatcherProvider: CoroutineDispatcherProvider,
        val appNavigator: AppNavigator,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not consulted. Every call builds a BaseBookListCatalitViewModel and casts
         * it to the requested T, which here shadows the class's book type parameter.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // initRepository runs before the instance is returned, so the collectors are already
            // running when the caller receives the view model.
            return BaseBookListCatalitViewModel(
                booksRepo,
                getIsSafeModeUnspecifiedOrEnabledUseCase,
                isDraftRebrandingEnabledUseCase,
                savedStateHandle,
                sendLoadedBooksInListAnalyticsUseCase,
                applicationScopeProvider,
                coroutineDispatcherProvider,
                appNavigator,
            ).also { it.initRepository() } as T
        }

    }

}
