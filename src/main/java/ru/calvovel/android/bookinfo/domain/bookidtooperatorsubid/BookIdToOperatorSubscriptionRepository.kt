/*
 * Maps a book id to operator subscription ids and exposes a suspending clear.
 */
package ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid

interface BookIdToOperatorSubscriptionRepository {
    suspend fun getOperatorSubIdsByBookId(bookId: Long): List<Long>

    suspend fun clear()
}
