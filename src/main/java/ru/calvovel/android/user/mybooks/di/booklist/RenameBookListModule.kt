package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename.RenameBookListViewModel

fun renameBookListModule(): Module = module {
    // The list id and title must be passed as parameters; the dispatcher provider and analytics
    // are resolved from Koin and must be registered.
    viewModel { (
                    bookListId: Long,
                    bookListTitle: String,
                ) ->
        RenameBookListViewModel(
            bookListId = bookListId,
            bookListTitle = bookListTitle,
            bookShelvesManager = BookShelvesManager,
            coroutineDispatcherProvider = get(),
            myBooksAnalytic = get(),
        )
    }
}
