/*
 * Wraps a flow of nullable mini-book lists so that each upstream emission becomes a one-element
 * list holding a BookDomain, in the same order.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class BookListPaginatorImplCollectBooksInlinedMapClosure(
    val flow: Flow<List<MiniBookDomain>?>
): Flow<List<MyBookType.BookDomain>?>{
    override suspend fun collect(collector: FlowCollector<List<MyBookType.BookDomain>?>) {
        flow.collect { list ->
                collector.emit(list?.let {
                    listOf(MyBookType.BookDomain(it))
                })
        }

    }

}
