package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun renameBookListModule(): Module = module {
    // The list id must be passed as a parameter; the other five dependencies are resolved from
    // Koin and must be registered.
    viewModel { (
                    bookListId: Long,
                ) ->
        RenameBookListViewModel(
            bookListId = bookListId,
            logPageVisitUseCase = get(),
            getBookListsUseCase = get(),
            getBookListNameValidationUseCase = get(),
            reportBookListsScreenStateLogsUseCase = get(),
            renameBookListUseCase = get(),
        )
    }
}
