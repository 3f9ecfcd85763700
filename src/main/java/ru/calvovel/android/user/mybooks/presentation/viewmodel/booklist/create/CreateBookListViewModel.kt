/*
 * Validates a typed title and creates a book shelf from it. onTitleChange stores the trimmed title
 * and publishes an empty or filled state, and createBookShelf does nothing until a non-blank title
 * is stored. The checks run in order (existing shelf, length, characters), and the first failure
 * emits an error event and stops. A valid title is logged, saved as a shelf and counted on the IO
 * dispatcher, then the screen goes back on the UI dispatcher.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksEvents

class CreateBookListViewModel(
    private val appNavigator: AppNavigator,
    private val bookShelvesManager: BookShelvesManager,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val updateMyBooksCountUseCase: UpdateMyBooksCountUseCase
) : BaseViewModel<CreateListState>() {

    /**
     * Null while the input is null or blank, so a create request is ignored.
     */
    private var title: String? = null

    fun createBookShelf() {
        title?.let { title ->
            if (bookShelvesManager.isShelfExists(title)) {
                launch { shootEvent(MyBooksEvents.ErrorEvent(R.string.shelves_message_error_title_exists)) }
                return
            }

            // The length is counted after trimming, so 100 characters pass and 101 fail.
            if (title.length > 100) {
                launch { shootEvent(MyBooksEvents.ErrorEvent(R.string.error_create_shelf)) }
                return
            }

            // Only letters, digits, whitespace and a few punctuation marks are allowed
            if (!title.matches(Regex("^[\\p{L}0-9\\s?!,.'»&]+$"))) {
                launch { shootEvent(MyBooksEvents.ErrorEvent(R.string.error_create_shelf_invalid_title)) }
                return
            }

            launch(dispatcherProvider.io()) {
                myBooksAnalytic.onCreateListSuccessful()
                bookShelvesManager.createShelf(title, true)
                // Adds one to the Lists section count.
                updateMyBooksCountUseCase(mapOf(BookSectionType.Lists to 1))
                withContext(dispatcherProvider.ui()) {
                    appNavigator.back()
                }
            }
        }
    }

    fun onTitleChange(text: String?) {
        // For example, "  My list " becomes "My list", and "   " trims to "" and then becomes
        // null.
        title = text?.trim().let {
            if (it.isNullOrBlank()) null else it
        }
        launch(dispatcherProvider.ui()) {
            setState(
                if (title == null) CreateListState.EmptyTitleState
                else CreateListState.NotEmptyTitleState
            )
        }
    }

    /**
     * Starts empty, matching the initial null title.
     */
    override fun createInitialState(): CreateListState = CreateListState.EmptyTitleState

    companion object
}
