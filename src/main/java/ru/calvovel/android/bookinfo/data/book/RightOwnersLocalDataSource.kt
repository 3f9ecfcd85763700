/*
 * Wraps the right-owner DAO for one book, reading its stored rows and passing a new list to the
 * DAO's reset call, with a SQLException from that call returned as Either.Left.
 */
package ru.calvovel.android.bookinfo.data.book

import java.sql.SQLException
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao
import ru.calvovel.android.core.models.room.RightOwnersEntity
import ru.calvovel.android.core.utils.Either

class RightOwnersLocalDataSource(
    private val rightOwnersDao: RightOwnersDao
) {
    suspend fun getRightOwners(bookId: Long): List<RightOwnersEntity> =
        rightOwnersDao.getRightHolderNamesByBookId(bookId)

    suspend fun saveRightOwners(bookId: Long, rightOwnerEntities: List<RightOwnersEntity>): Either<SQLException, Unit> =
        try {
            rightOwnersDao.resetBooksRightHolders(bookId, rightOwnerEntities)
            Either.Right(Unit)
        } catch (e: SQLException) {
            // Only SQLException is turned into Left; any other exception still reaches the caller.
            Either.Left(e)
        }
}
