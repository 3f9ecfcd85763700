/*
 * Drives the book-list screen by turning the inherited bookLists flow into BookListState values
 * and by handling user actions. The init block collects that flow on the IO dispatcher for the
 * life of the view model, so lists reach the state only through collectBookLists. Loading and
 * refreshing go through base-class helpers, and each gets its own failure handler: a full Error
 * state or a toast. Creating a list may first require sign-in, depending on an A/B flag.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shelves.repository.BookListReadOnlyRepository
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.factory.booklist.BookListDelegateAdapterItemFactory
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.BookListPlaceholderDelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksEvents
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.core.AbsBookListViewModel

class BookListViewModel(
    getListsUseCase: GetListsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    bookListReadOnlyRepository: BookListReadOnlyRepository,
    logger: Logger,
    private val itemFactory: BookListDelegateAdapterItemFactory,
    private val createListLauncher: CreateBookListLauncher,
    private val accountProvider: AccountDependencyProvider,
    private val userUseCase: GetUserUseCase,
    private val abTestService: AbTestService,
) : AbsBookListViewModel<BookListState>(
    coroutineDispatcherProvider,
    logger,
    bookListReadOnlyRepository,
    getListsUseCase
) {
    init {
        launch(coroutineDispatcherProvider.io()) {
            // collectLatest cancels a collectBookLists call still running when a newer list
            // arrives, so work for an older emission is dropped.
            bookLists.collectLatest { list ->
                collectBookLists(list)
            }
        }
    }

    private suspend fun collectBookLists(list: List<BookList>?) {
        // A null emission leaves the current state as it is, for example the initial shimmer. An
        // empty list maps to Empty, and anything else maps to Loaded with items built by the
        // factory.
        list?.let { lists ->
            setState(
                when {
                    lists.isEmpty() -> BookListState.Empty
                    else -> BookListState.Loaded(itemFactory.create(lists))
                }
            )
        }
    }

    /**
     * Passed as the failure callback of the initial load, so a failed first load replaces the
     * shimmer with the full Error state.
     */
    private suspend fun processError(failure: NetworkFailure) {
        logger.w(failure.exception, TAG, "Failure while taking book lists")
        setState(BookListState.Error)
    }

    /**
     * Passed from refreshBookLists, where the caller restores the state itself, so this only logs
     * and emits a toast event.
     */
    private suspend fun sendErrorToast(failure: NetworkFailure) {
        logger.w(failure.exception, TAG, "Failure while taking book lists")
        shootEvent(MyBooksEvents.ErrorEvent(R.string.book_request_error))
    }

    fun loadBookLists() {
        // Skips the request while lists are already shown, so repeated calls do not replace loaded
        // items.
        if (currentStateValue !is BookListState.Loaded) {
            loadBookLists(
                false,
                this::processError
            )
        }
    }

    fun openCreateBookListScreen() {
        viewModelScope.launch {
            // With UGCAuth on, only a user whose isAutoUser() is true is sent to auth. A null user
            // or a regular user goes straight to list creation.
            if(abTestService.isFeatureEnabled(ABTest.UGCAuth)) {
                val user = userUseCase()
                if (user?.isAutoUser() == true) {
                    accountProvider.showAuth(SourceInternal.BookCard(), null, R.string.enter_to_create_a_list, true)
                } else {
                    createListLauncher.launch()
                }
            } else {
                createListLauncher.launch()
            }
        }
    }

    fun refreshBookLists() {
        launch(coroutineDispatcherProvider.io()) {
            // Read before the shimmer is set, because reading currentStateValue afterwards would
            // always give ShimmerLoading.
            val previousState = currentStateValue
            setState(BookListState.ShimmerLoading(createPlaceholderList()))
            // Refresh failures raise a toast event and put back the state shown before the
            // refresh, or Error if nothing had been shown yet.
            refreshBookList { failure ->
                setState(
                    if (previousState is BookListState.ShimmerLoading) BookListState.Error
                    else previousState
                )
                sendErrorToast(failure)
            }
        }
    }

    override fun createInitialState(): BookListState {
        // The view model starts in the shimmer state, which is why a refresh that fails before any
        // data arrives restores Error rather than this shimmer.
        return BookListState.ShimmerLoading(createPlaceholderList())
    }

    companion object {
        private const val TAG = "BookListViewModel"

        // Six shimmer items shown while the lists load
        private fun createPlaceholderList() = List(6) { BookListPlaceholderDelegateAdapterItem() }
    }
}
