/*
 * Saves and reads links between books and operator subscriptions through
 * BookToOperatorSubscriptionDao, running every DAO call on the IO dispatcher obtained from
 * CoroutineDispatcherProvider via withContext. The two save methods return Either: a SQLException
 * becomes Either.Left and success becomes Either.Right(Unit). The read methods and clear return or
 * throw just as the DAO does. The bulk read turns the DAO's flat list into a map keyed by bookId.
 */
package ru.calvovel.android.bookinfo.data.book

import androidx.compose.runtime.internal.StabilityInferred
import java.sql.SQLException
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import ru.calvovel.android.core.utils.Either

@StabilityInferred(parameters = 0)
class BookToOperatorSubscriptionLocalDataSource(
    private val bookToOperatorSubscriptionDao: BookToOperatorSubscriptionDao,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend fun saveBookToOperatorSubscriptions(
        bookId: Long,
        bookToOperatorSubscriptionEntities: List<BookToOperatorSubscriptionEntity>,
    ): Either<SQLException, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            // The try sits inside withContext, so a SQLException thrown on the IO dispatcher is
            // caught there and returned as a value.
            try {
                bookToOperatorSubscriptionDao.resetBooksOperatorSubscriptions(
                    bookId,
                    bookToOperatorSubscriptionEntities
                )

                Either.Right(Unit)
            } catch (exception: SQLException) {
                Either.Left(exception)
            }
        }

    suspend fun saveBookToOperatorSubscriptionsInBulk(
        bookToOperatorSubscriptionEntities: List<BookToOperatorSubscriptionEntity>,
    ): Either<SQLException, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            try {
                // Unlike the single-book save, no book id is passed here; the DAO receives only
                // the entity list.
                bookToOperatorSubscriptionDao.resetBooksOperatorSubscriptionsInBulk(
                    bookToOperatorSubscriptionEntities
                )

                Either.Right(Unit)
            } catch (exception: SQLException) {
                Either.Left(exception)
            }
        }

    suspend fun getOperatorSubscriptionsByBookId(bookId: Long): List<BookToOperatorSubscriptionEntity> =
        withContext(coroutineDispatcherProvider.io()) {
            bookToOperatorSubscriptionDao.getOperatorSubIdsByBookId(bookId)
        }

    suspend fun getOperatorSubscriptionsForBooksInBulk(bookIds: List<Long>): Map<Long, List<BookToOperatorSubscriptionEntity>> =
        withContext(coroutineDispatcherProvider.io()) {
            // A requested id with no rows has no key in the result. For ids [1, 2] with rows only
            // for book 1, the map holds key 1 alone, and an empty DAO result gives an empty map.
            bookToOperatorSubscriptionDao.getOperatorSubIdsByBookIds(bookIds)
                .groupBy { it.bookId }
        }

    suspend fun clear() {
        withContext(coroutineDispatcherProvider.io()) {
            bookToOperatorSubscriptionDao.clear()
        }
    }
}
