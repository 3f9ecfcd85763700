/*
 * Collects the genre repository's book flow and pushes each non-empty list, trimmed, into the
 * holder's adapter with the genre title.
 */
package ru.calvovel.android.store.holders.books

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ru.calvovel.android.store.data.MainBlock

class GenreBookListHolderOnBindClosure1x1x1(
    private val data: MainBlock.GenreBookList,
    private val holder: GenreBookListHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        data.repository?.books?.collect {
            // Show at most the first 10 books of the genre
            if (!it.isNullOrEmpty())
                // For example, 25 books give subList(0, 10) and 4 books give subList(0, 4).
                holder.adapter.setBooks(it.subList(0, 10.coerceAtMost(it.size)).toMutableList(), data.genre.title)
        }
    }
}
