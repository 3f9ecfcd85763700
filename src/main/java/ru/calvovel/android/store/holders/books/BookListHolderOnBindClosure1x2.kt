/*
 * A suspend function object that feeds a book list's StateFlow into the holder. Collection runs
 * only while the view lifecycle is at least STARTED, and each list is mapped to tiles by
 * MappedBooksFlow and then applied by BooksCollector.
 */
package ru.calvovel.android.store.holders.books

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.store.data.MainBlock

internal class BookListHolderOnBindClosure1x2(
    private val booksFlow: StateFlow<List<MiniBookDomain>>,
    private val viewLifecycleOwner: LifecycleOwner,
    private val holder: BookListHolder,
    private val data: MainBlock.BookList,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke suspends until the lifecycle is destroyed or the caller's job is cancelled, and
        // each return to STARTED restarts collection, so the StateFlow's current list is delivered
        // again.
        booksFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .let { flow ->
                MappedBooksFlow(
                    flow = flow,
                    holder = holder,
                )
            }.collect(
                BooksCollector(
                    holder,
                    data,
                )
            )
    }
}
