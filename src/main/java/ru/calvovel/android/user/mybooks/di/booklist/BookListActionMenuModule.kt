package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call creates a new Module; only its controller's stored instance is registered.
 */
fun bookListActionMenuModule(): Module = module {
    // The list id must be supplied as a parameter when the view model is resolved; the remaining
    // use cases come from the container, and resolution fails if any is unregistered.
    viewModel { (
                      bookListId: Long
                ) ->
        BookListActionMenuViewModel(
            bookListId = bookListId,
            logPageVisitUseCase = get(),
            getBookListInfoUseCase = get(),
            openBookListUseCase = get(),
            startBookListReadingUseCase = get(),
            sendSyncBookListsCommandUseCase = get(),
            updateBookListLastOpenTimeUseCase = get(),
            incrementBookListViewsCountUseCase = get(),
            getCoversUseCase = get(),
            renameBookListUseCase = get(),
            deleteBookListUseCase = get(),
            clearBookListUseCase = get(),
            getListenWithTariffTypeUseCase = get(),
            reportBookListsScreenStateLogsUseCase = get(),
        )
    }
}
