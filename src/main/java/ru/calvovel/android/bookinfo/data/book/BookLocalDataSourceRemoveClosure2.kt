/*
 * Deletes the book row with the given id through the books DAO and returns the DAO's integer
 * result.
 */
package ru.calvovel.android.bookinfo.data.book

import kotlinx.coroutines.CoroutineScope

internal class BookLocalDataSourceRemoveClosure2(
    private val source: BookLocalDataSource,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int =
        source.booksDao.deleteById(bookId)
}
