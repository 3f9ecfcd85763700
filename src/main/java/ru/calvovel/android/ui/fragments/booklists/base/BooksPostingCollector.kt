/*
 * Flow collector that passes each emitted list of book items unchanged to the view model's
 * postBooks.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import kotlinx.coroutines.flow.FlowCollector

class BooksPostingCollector<T : BookListItemViewEntity>(
    private val viewModel: BooksListFoundationViewModel
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        viewModel.postBooks(books = value)
    }
}
