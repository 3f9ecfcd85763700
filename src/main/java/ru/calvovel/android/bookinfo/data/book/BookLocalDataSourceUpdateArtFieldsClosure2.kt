/*
 * Writes several columns of one book row in a single DAO call, passing column names and values as
 * two parallel arrays.
 */
package ru.calvovel.android.bookinfo.data.book

import kotlinx.coroutines.CoroutineScope

internal class BookLocalDataSourceUpdateArtFieldsClosure2(
    private val source: BookLocalDataSource,
    private val artId: Long,
    private val mapColumnsWithValues: Map<String, Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.booksDao.updateBookFieldsValues(
            artId,
            mapColumnsWithValues.keys.toTypedArray(),
            mapColumnsWithValues.values.toTypedArray()
        )
    }
}
