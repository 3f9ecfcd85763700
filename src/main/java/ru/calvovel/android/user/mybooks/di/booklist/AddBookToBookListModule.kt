/*
 * Builds the Koin module for adding a book to a book list. It has a view model definition that
 * takes the book id at resolution and looks up its other collaborators in the container. It also
 * has a scope tied to AddBookToBookListFragment holding five factory definitions. Those scoped
 * definitions are supplied as prebuilt objects cast to Koin's Definition type instead of lambdas.
 * AddBookToBookListModuleController builds this module and loads and unloads it.
 */
package ru.calvovel.android.user.mybooks.di.booklist

import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchLambda2
import app.lambdas3.DispatchingFunction2
import app.lambdas3.SwitchFunction2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToBookShelfUseCase
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.factory.booklist.AddBookToBookListDelegateAdapterItemFactoryImpl
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.SelectableBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListenerImpl
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel

/**
 * Every call returns a new Module instance, so the instance unloaded must be the one that was
 * loaded; the controller keeps it for that reason.
 */
fun addBookToBookListModule(): Module = module {
    // The book id is read by destructuring the resolution parameters, so callers must pass a Long
    // as the first parameter. Each get() below fails at creation if its type is not registered.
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
    // The AddBookToBookListFragment scope (CaseDispatchFunction1's else case): the list launcher,
    // the two delegate adapters, the view model and the shelf use case, each a factory.
    @Suppress("UNCHECKED_CAST")
    scope<AddBookToBookListFragment> {
        // Each definition object is cast to Definition without a type check on its result, because
        // generics are erased. A wrong result type surfaces as a ClassCastException where the
        // value is used, not at registration.
        factory<CreateBookListLauncher>(definition = DispatchLambda2(17) as Definition<CreateBookListLauncher>)
        factory<CreateBookListDelegateAdapter>(definition = SwitchFunction2(18) as Definition<CreateBookListDelegateAdapter>)
        factory<SelectableBookListDelegateAdapter>(definition = DispatchingFunction2(17) as Definition<SelectableBookListDelegateAdapter>)
        // This scoped factory and the root viewModel definition above both produce
        // AddBookToBookListViewModel.
        factory<AddBookToBookListViewModel>(definition = DefinitionDispatcher(15) as Definition<AddBookToBookListViewModel>)
        factory<AddBookToBookShelfUseCase>(definition = DefinitionFactory(15) as Definition<AddBookToBookShelfUseCase>)
    }
}
