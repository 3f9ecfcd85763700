/*
 * Broadcasts book ids as review events: emitBookReviewEvent pushes an id into one shared flow, and
 * every collector of getBookReviewEvent sees ids emitted after it starts collecting.
 */
package ru.calvovel.android.bookinfo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.calvovel.android.bookinfo.domain.repository.BookReviewRepository

class BookReviewRepositoryImpl : BookReviewRepository {
    /**
     * With no replay or buffer, emit suspends until each current collector takes the id, and an id
     * emitted while nobody collects is dropped.
     */
    private val bookReviewEventFlow = MutableSharedFlow<Long>()
    private val bookReviewEvents = bookReviewEventFlow.asSharedFlow()

    override suspend fun emitBookReviewEvent(bookId: Long) {
        bookReviewEventFlow.emit(bookId)
    }

    override fun getBookReviewEvent(): Flow<Long> {
        return bookReviewEvents
    }
}
