/*
 * Builds the composite adapter for plain book lists from a directly constructed placeholder
 * delegate and a BookListDelegateAdapter resolved through Koin from the fragment.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.factory

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.BookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.BookListPlaceholderDelegateAdapter

object BookListAdapterFactory {
    fun create(fragment: ScopeFragment): CompositeAdapter {
        return CompositeAdapter.Builder()
            .add(BookListPlaceholderDelegateAdapter())
            .add(fragment.inject<BookListDelegateAdapter>().value)
            .build()
    }
}
