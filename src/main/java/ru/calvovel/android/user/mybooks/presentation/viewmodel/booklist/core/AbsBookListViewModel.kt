/*
 * Keeps a shared, nullable set of book lists up to date for view models built on it. On creation
 * it collects the repository's book-list flow on the io dispatcher and refetches through the use
 * case on each emission, only logging any failure. Callers can also start loads through
 * loadBookLists or refreshBookList. Successful results go into bookLists, and failures go to the
 * caller's callback.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shelves.repository.BookListReadOnlyRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase

abstract class AbsBookListViewModel<S : UIState>(
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val logger: Logger,
    private val bookListReadOnlyRepository: BookListReadOnlyRepository,
    private val getListsUseCase: GetListsUseCase,
) : BaseViewModel<S>() {
    /**
     * Starts as null and is written only on success, so a failed load leaves the previous value in
     * place.
     */
    private val mutableBookLists = MutableStateFlow<List<BookList>?>(null)
    val bookLists: StateFlow<List<BookList>?> = mutableBookLists.asStateFlow()
    init {
        // Reload the lists whenever the repository reports a change
        launch(coroutineDispatcherProvider.io()) {
            bookListReadOnlyRepository.bookLists.collectLatest {
                // collectLatest cancels this block on each new emission, and the load runs
                // inside it, so an earlier load is cancelled before a later one starts.
                fetchBookLists(false) { failure ->
                    processError(failure)
                }
            }
        }
    }

    /**
     * A failure with an exception logs that exception with its message, or a fixed text when the
     * message is null. A failure without an exception logs only the fixed text.
     */
    private fun processError(failure: NetworkFailure) {
        val exception = failure.exception
        if (exception != null) {
            logger.e(exception, exception.message ?: "Error while updating book lists")
            return
        }
        logger.e("Error while updating book lists")
    }

    /**
     * Each call launches its own coroutine, so unlike the init collector, overlapping calls are
     * not cancelled and their results may land in completion order.
     */
    private fun loadBookListsInternal(refresh: Boolean, onError: suspend (NetworkFailure) -> Unit) {
        launch(coroutineDispatcherProvider.io()) {
            fetchBookLists(refresh, onError)
        }
    }

    private suspend fun fetchBookLists(refresh: Boolean, onError: suspend (NetworkFailure) -> Unit) {
        logger.d("my_book_observer", "loadBookListsInternal refresh = $refresh class = ${this.javaClass}")
        run {
            // Either.Left carries the failure passed to onError, and Either.Right carries the
            // lists to publish.
            getListsUseCase(refresh, true).let { state ->
                when (state) {
                    is Either.Left -> {
                        onError(state.value)
                    }

                    is Either.Right -> {
                        mutableBookLists.emit(state.value)
                    }
                }
            }
        }
    }

    fun loadBookLists(refresh: Boolean, onError: suspend (NetworkFailure) -> Unit) {
        loadBookListsInternal(refresh, onError)
    }

    fun refreshBookList(onError: suspend (NetworkFailure) -> Unit) {
        // Clearing first lets observers see null while the forced reload runs. If that reload
        // fails, the value stays null.
        mutableBookLists.value = null
        loadBookListsInternal(true, onError)
    }
}
