/*
 * Sets the finished column of the book row with the given id to the new status through the books
 * DAO.
 */
package ru.calvovel.android.bookinfo.data.book

import kotlinx.coroutines.CoroutineScope

internal class BookLocalDataSourceUpdateBookCompleteStatusClosure2(
    private val source: BookLocalDataSource,
    private val artId: Long,
    private val newStatus: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.booksDao.updateBookFieldValue(artId, "finished", newStatus)
    }
}
