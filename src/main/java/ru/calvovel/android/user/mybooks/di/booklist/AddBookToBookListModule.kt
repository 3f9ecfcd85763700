package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.user.mybooks.presentation.factory.booklist.AddBookToBookListDelegateAdapterItemFactoryImpl
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListenerImpl
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel

/**
 * A new Module is built on each call, so only the instance kept by its controller can be unloaded.
 */
fun addBookToBookListModule(): Module = module {
    // The colour is the only parameter passed at resolution and may be null; every other
    // dependency must already be registered in Koin.
    viewModel { (
                    bookId: Long,
                ) ->
        // The selection listener and the item factory are created for each view model and shared
        // with nothing else.
        AddBookToBookListViewModel(
            getListsUseCase = get(),
            coroutineDispatcherProvider = get(),
            bookListReadOnlyRepository = get(),
            logger = get(),
            selectBookListListener = SelectBookListListenerImpl(),
            bookId = bookId,
            factory = AddBookToBookListDelegateAdapterItemFactoryImpl(),
            createBookListLauncher = get(),
            addBookToBookShelfUseCase = get(),
            getListBookInfoUseCase = get(),
            analyticManager = get(),
            accountDependencyProvider = get(),
            getUserUseCase = get(),
            abTestService = get(),
        )
    }
}
