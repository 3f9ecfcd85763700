/*
 * Looks up one CacheIdToBookId row matching both a book id and a promo id through the DAO's query
 * builder on the IO dispatcher. An SQLException is logged at debug level and becomes a null
 * result, so null means either no match or a failed query.
 */
package ru.calvovel.android.bookinfo.data

import java.sql.SQLException
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.logger.Logger

class CacheIdToBookIdDataSource(
    private val databaseHelper: DatabaseHelper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger
) {

    suspend fun getByPromoId(bookId: Long, promoId: Int): CacheIdToBookId? {
        return withContext(coroutineDispatcherProvider.io()) {
            var result: CacheIdToBookId? = null
            try {
                // queryForFirst returns only the first matching row, so extra rows with the same
                // pair are ignored.
                result = databaseHelper.cacheIdToBookIdDao
                    .queryBuilder()
                    .where()
                    .eq("book_id", bookId)
                    .and()
                    .eq("promo_id", promoId)
                    .queryForFirst()
            } catch (ex: SQLException) {
                // Only SQLException is caught here; any other exception reaches the caller.
                logger.d(
                    ex,
                    "Cant retrieve from CacheIdToBookId record by id $bookId and promo id $promoId"
                )
            }
            result
        }
    }
}
