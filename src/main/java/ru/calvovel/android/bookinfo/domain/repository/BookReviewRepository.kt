/*
 * Declares a flow of book ids for review events and their suspending emitter.
 */
package ru.calvovel.android.bookinfo.domain.repository

import kotlinx.coroutines.flow.Flow

public interface BookReviewRepository {
    public fun getBookReviewEvent(): Flow<Long>
    public suspend fun emitBookReviewEvent(bookId: Long)
}
