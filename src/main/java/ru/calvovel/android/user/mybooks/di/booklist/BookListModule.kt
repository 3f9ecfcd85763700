package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds a new Module on every call; register it through its controller.
 */
fun bookListModule(): Module = module {
    // Only the list id is passed at resolution; every other constructor argument is looked up in
    // Koin, so each one must be registered before this view model is created or resolution fails.
    viewModel { (
                    bookListId: Long
                ) ->
        BookListViewModel(
            bookListId = bookListId,
            userStateGateway = get(),
            logPageVisitUseCase = get(),
            getUserAccountUseCase = get(),
            getBookListsUseCase = get(),
            openBookListUseCase = get(),
            startBookListReadingUseCase = get(),
            sendSyncBookListsCommandUseCase = get(),
            renameBookListUseCase = get(),
            deleteBookListUseCase = get(),
            clearBookListUseCase = get(),
            syncBookListUseCase = get(),
            getBookListBooksUseCase =  get(),
            observeBookListBooksUseCase = get(),
            getBooksDownloadStatusesUseCase = get(),
            getMyBooksHasAtLeastOneFailureUseCase = get(),
            subscribeToCollectionUseCase = get(),
            observeCoverChangedUseCase = get(),
            asynchronousCoverLoader = get(),
            notificationService = get(),
            getListenWithTariffTypeUseCase = get(),
            reportBookListsScreenStateLogsUseCase = get(),
        )
    }
}
