/*
 * Builds the composite adapter for adding a book to a book list from a placeholder delegate, a
 * create entry and selectable lists. The placeholder delegate is constructed directly; the other
 * two are resolved through Koin from the fragment with parameters taken from the view model.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.factory

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.parameter.parametersOf

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.BookListPlaceholderDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.SelectableBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel

object AddBookToBookListAdapterFactory {
    fun create(fragment: ScopeFragment, viewModel: AddBookToBookListViewModel): CompositeAdapter {
        return CompositeAdapter.Builder()
            .add(BookListPlaceholderDelegateAdapter())
            .add(fragment.inject<CreateBookListDelegateAdapter> { parametersOf(viewModel) }.value)
            .add(fragment.inject<SelectableBookListDelegateAdapter> { parametersOf(viewModel.selectBookListListener) }.value)
            .build()
    }
}
