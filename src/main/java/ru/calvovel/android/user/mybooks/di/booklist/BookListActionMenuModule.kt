/*
 * Builds the Koin module for the book list action menu view model, which takes the list's id,
 * title and book count at resolution and passes BookShelvesManager directly.
 */
package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel.BookListActionMenuViewModel

fun bookListActionMenuModule(): Module = module {
    // The parameters are destructured by position, so callers must pass Long, String and Int in
    // that order; the remaining collaborators come from Koin.
    viewModel { (
                      bookListId: Long,
                      bookListTitle: String,
                      booksCount: Int,
                ) ->
        BookListActionMenuViewModel(
            bookListId = bookListId,
            bookListTitle = bookListTitle,
            booksCount = booksCount,
            bookShelvesManager = BookShelvesManager,
            renameBookListLauncher = get(),
            coroutineDispatcherProvider = get(),
            myBooksAnalytic = get(),
            updateMyBooksCountUseCase = get(),
        )
    }
}
