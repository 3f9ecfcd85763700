/*
 * Calls onLoadMore for every emitted index within threshold of the last index, so it can fire
 * repeatedly.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import kotlinx.coroutines.flow.FlowCollector

class PaginationCollector(
    private val items: List<BookListItem>,
    private val threshold: Int,
    private val callbacks: BooksListCallbacks,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value >= items.lastIndex - threshold) {
            callbacks.onLoadMore()
        }
    }
}
