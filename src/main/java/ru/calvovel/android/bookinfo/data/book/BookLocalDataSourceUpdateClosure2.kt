/*
 * Saves a book model inside a database transaction while holding the write lock for its hub id,
 * then runs the post-save processor on a MiniBook built from it. Each stage maps an SQLException
 * to Left, the processor runs only after the save returned without one, and Right means both
 * stages finished.
 */
package ru.calvovel.android.bookinfo.data.book

import com.j256.ormlite.misc.TransactionManager
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.utils.Either

internal class BookLocalDataSourceUpdateClosure2(
    private val source: BookLocalDataSource,
    private val databaseModel: Book,
) : suspend (CoroutineScope) -> Either<SQLException, Unit> {

    override suspend fun invoke(scope: CoroutineScope): Either<SQLException, Unit> {
        try {
            // Save the book in a transaction while holding the lock for its hub id
            source.booksTableWriteLock.withLock(databaseModel.hubId) {
                val connectionSource = source.booksDao.connectionSource
                // callInTransaction commits when SaveBookCallable returns and rolls back if it
                // throws, so a partly written save is not kept.
                TransactionManager.callInTransaction(connectionSource, SaveBookCallable(source, databaseModel))
            }
        } catch (e: SQLException) {
            return Either.Left(e)
        }
        try {
            // Processing runs outside the lock and transaction, so a failure here returns Left
            // although the save is already committed.
            source.bookSaveProcessor.processBookAfterSave(MiniBook(databaseModel))
        } catch (e: SQLException) {
            return Either.Left(e)
        }
        return Either.Right(Unit)
    }
}
