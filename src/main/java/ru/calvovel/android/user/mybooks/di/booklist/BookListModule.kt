package ru.calvovel.android.user.mybooks.di.booklist

import app.koin.FreezeSubscriptionModuleDefinition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.user.mybooks.presentation.factory.booklist.BookListDelegateAdapterItemFactory
import ru.calvovel.android.user.mybooks.presentation.factory.booklist.BookListDelegateAdapterItemFactoryImpl
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.BookListViewModel

/**
 * Builds a new Module on every call; register it through its controller.
 */
fun bookListModule(): Module = module {
    // Only the list id is passed at resolution; every other constructor argument is looked up in
    // Koin, so each one must be registered before this view model is created or resolution fails.
    // The item factory is created for each view model and shared with nothing else.
    viewModel {
        BookListViewModel(
            getListsUseCase = get(),
            coroutineDispatcherProvider = get(),
            bookListReadOnlyRepository = get(),
            logger = get(),
            itemFactory = BookListDelegateAdapterItemFactoryImpl(),
            createListLauncher = get(),
            accountProvider = get(),
            userUseCase = get(),
            abTestService = get(),
        )
    }
    // The scope's view model takes its item factory from the container.
    factory<BookListDelegateAdapterItemFactory> { BookListDelegateAdapterItemFactoryImpl() }
    // The BookListFragment scope: the list launcher, the book list delegate adapter, the view model.
    FreezeSubscriptionModuleDefinition(17).invoke(this)
}
