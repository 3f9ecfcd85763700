/*
 * Reads and saves the right-owner rows for a book through RightOwnersDao. A SQLException during
 * saving is returned as an Either value.
 */
package ru.calvovel.android.bookinfo.data.bookwithoutdetails

import java.sql.SQLException
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao
import ru.calvovel.android.core.models.room.RightOwnersEntity
import ru.calvovel.android.core.utils.Either

class RightOwnersLocalDataSource(
    private val rightOwnersDao: RightOwnersDao,
) {
    /**
     * Returns the DAO result for bookId as is, with no error wrapping.
     */
    suspend fun getRightOwners(bookId: Long): List<RightOwnersEntity> {
        return rightOwnersDao.getRightHolderNamesByBookId(bookId)
    }

    suspend fun saveRightOwners(
        bookId: Long,
        rightOwnerEntities: List<RightOwnersEntity>
    ): Either<SQLException, Unit> {
        return try {
            // Only SQLException is caught here, so any other exception from the DAO still reaches
            // the caller.
            rightOwnersDao.resetBooksRightHolders(bookId, rightOwnerEntities)
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(exception)
        }
    }
}
