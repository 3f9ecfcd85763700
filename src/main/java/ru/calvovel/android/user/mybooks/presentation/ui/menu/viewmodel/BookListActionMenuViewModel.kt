/*
 * Backs the action menu for one book list, whose ID, title and book count are fixed at
 * construction. Removal branches on that count. A non-empty list first produces a confirmation
 * dialog state. An empty list is deleted at once through the public removeBookListNow. Deletion
 * work runs on the IO dispatcher, and each state change is switched back to the UI dispatcher.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class BookListActionMenuViewModel(
    private val bookListId: Long,
    private val bookListTitle: String,
    private val booksCount: Int,
    private val bookShelvesManager: BookShelvesManager,
    private val renameBookListLauncher: RenameBookListLauncher,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val updateMyBooksCountUseCase: UpdateMyBooksCountUseCase
) : BaseViewModel<BookListActionMenuState>() {

    /**
     * An ID equal to WRONG_BOOK_LIST_ID sets Dismiss on the UI dispatcher as soon as the view
     * model is created.
     */
    init {
        launch(coroutineDispatcherProvider.ui()) {
            if (bookListId == WRONG_BOOK_LIST_ID) {
                setState(BookListActionMenuState.Dismiss)
            }
        }
    }

    fun initialState() {
        launch(coroutineDispatcherProvider.ui()) {
            setState(createInitialState())
        }
    }

    fun removeBookList() {
        launch(coroutineDispatcherProvider.io()) {
            // For example, a booksCount of 3 shows the dialog, while a booksCount of 0 skips it
            // and deletes the list immediately.
            if (booksCount > 0) {
                val dialog = BookListActionMenuState.ShowRemoveBookListDialog(
                    textResId = R.string.book_list_message_remove,
                    positiveButtonTextResId = R.string.action_delete_anything,
                    negativeButtonTextResId = R.string.action_cancel
                )
                // The dialog state is built on the IO dispatcher but set on the UI dispatcher.
                withContext(coroutineDispatcherProvider.ui()) {
                    setState(dialog)
                }
            } else {
                removeBookListNow()
            }
        }
    }

    fun removeBookListNow() {
        launch(coroutineDispatcherProvider.io()) {
            // Lowers the Lists section count by one before the shelf is deleted, and records
            // success in analytics afterwards.
            updateMyBooksCountUseCase(mapOf(BookSectionType.Lists to -1))
            bookShelvesManager.deleteShelf(bookListId)
            myBooksAnalytic.onDeleteListSuccessful()
            // Dismiss is set only after the delete and analytics calls have returned.
            withContext(coroutineDispatcherProvider.ui()) {
                setState(BookListActionMenuState.Dismiss)
            }
        }
    }

    /**
     * Passes the ID and title as they were given at construction. This view model never updates
     * them.
     */
    fun renameBookList() {
        renameBookListLauncher.launch(
            bookListId,
            bookListTitle
        )
    }

    override fun createInitialState(): BookListActionMenuState = BookListActionMenuState.InitialState

    companion object {
        /**
         * Marks an invalid list ID and is checked only in init.
         */
        const val WRONG_BOOK_LIST_ID: Long = -1L
    }
}
