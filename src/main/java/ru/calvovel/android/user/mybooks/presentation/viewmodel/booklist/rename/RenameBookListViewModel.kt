/*
 * Drives a rename dialog for a book list by publishing whether its confirm button is enabled,
 * validating a proposed title and asking the shelves manager to rename. The state starts with the
 * button disabled. initialState then enables it when the preset title is non-empty, and
 * onTitleChange recomputes it from each edit. Results reach the UI as one-off events: an error
 * carrying a string resource, or a dismiss after a successful rename.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.presentation.viewmodel.RenameBookListEvents

class RenameBookListViewModel(
    private val bookListId: Long,
    private val bookListTitle: String,
    private val bookShelvesManager: BookShelvesManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val myBooksAnalytic: MyBooksAnalytic
) :
    BaseViewModel<RenameBookListState>() {

    companion object {
        const val WRONG_BOOK_LIST_ID = -1L
    }

    /**
     * The sentinel id dismisses the dialog at once, before any rename can be attempted.
     */
    init {
        launch(coroutineDispatcherProvider.ui()) {
            if (bookListId == WRONG_BOOK_LIST_ID) {
                shootEvent(RenameBookListEvents.DismissEvent)
            }
        }
    }

    fun initialState() {
        launch(coroutineDispatcherProvider.ui()) {
            setState(
                RenameBookListState(
                    isButtonEnabled = bookListTitle.isNotEmpty()
                )
            )
        }
    }

    fun onTitleChange(text: String?) {
        launch(coroutineDispatcherProvider.ui()) {
            setState(
                RenameBookListState(
                    isButtonEnabled = text?.trim().isNullOrEmpty().not()
                )
            )
        }
    }

    fun renameBookList(newTitle: String) {
        // Checks run in order and the first match wins, so a duplicate title over 100 characters
        // reports the "exists" error.
        val validationErrorRes = when {
            bookShelvesManager.isShelfExists(newTitle) -> {
                R.string.shelves_message_error_title_exists
            }
            newTitle.length > 100 -> {
                R.string.error_create_shelf
            }
            // Allows letters, digits, whitespace and a few punctuation marks, and needs at least
            // one character, so an empty title fails here.
            !Regex("^[\\p{L}0-9\\s?!,.'\u00bb&]+$").matches(newTitle) -> {
                R.string.error_create_shelf_invalid_title
            }
            else -> {
                null
            }
        }

        if (validationErrorRes != null) {
            launch(coroutineDispatcherProvider.ui()) {
                shootEvent(RenameBookListEvents.ErrorEvent(validationErrorRes))
            }
            return
        }

        launch(coroutineDispatcherProvider.ui()) {
            bookShelvesManager.renameShelf(bookListId, newTitle)
            shootEvent(RenameBookListEvents.DismissEvent)
            myBooksAnalytic.onRenameListSuccessful()
        }
    }

    override fun createInitialState(): RenameBookListState = RenameBookListState(isButtonEnabled = false)
}
