package ru.calvovel.android.user.mybooks.di.booklist

import androidx.compose.ui.graphics.Color
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A new Module is built on each call, so only the instance kept by its controller can be unloaded.
 */
fun addBookToBookListModule(): Module = module {
    // The colour is the only parameter passed at resolution and may be null; every other
    // dependency must already be registered in Koin.
    viewModel { (
                    bookHubColor: Color?,
                ) ->
        AddBookToBookListViewModel(
            bookHubColor = bookHubColor,
            logPageVisitUseCase = get(),
            getBookListsUseCase = get(),
            observeBookListsUseCase = get(),
            addBookToBookListUseCase = get(),
            isAuthorizedUseCase = get(),
            createBookListUseCase = get(),
            getBookListNameValidationUseCase = get(),
            reportBookListsScreenStateLogsUseCase = get(),
        )
    }
}
