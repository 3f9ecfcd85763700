/*
 * Sets the my_vote column of the book row with the given id to the user's rating through the books
 * DAO.
 */
package ru.calvovel.android.bookinfo.data.book

import kotlinx.coroutines.CoroutineScope

internal class BookLocalDataSourceUpdateBookVoteClosure2(
    private val source: BookLocalDataSource,
    private val artId: Long,
    private val userRating: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.booksDao.updateBookFieldValue(artId, "my_vote", userRating)
    }
}
