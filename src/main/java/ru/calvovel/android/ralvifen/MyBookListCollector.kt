/*
 * Forwards each non-null book list to MyBooksToSequenceCount for recounting and ignores null
 * emissions; emit suspends until the count finishes.
 */
package ru.calvovel.android.ralvifen

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.MyBookInfo

object MyBookListCollector : kotlinx.coroutines.flow.FlowCollector<List<MyBookInfo>?> {

    override suspend fun emit(value: List<MyBookInfo>?) {
        value?.let { books -> MyBooksToSequenceCount.computeMyBookToSequenceCount(books) }
    }
}
