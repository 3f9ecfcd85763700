/*
 * Wraps the DAO for per-book draft full-free flags: reads pass straight through for one id or a
 * list of ids, while a save turns its outcome into an Either.
 */
package ru.calvovel.android.bookinfo.data.bookwithoutdetails

import java.sql.SQLException

import ru.calvovel.android.core.db.room.freedraft.IsFullFreeDraftFlagDao
import ru.calvovel.android.core.models.room.IsFullFreeDraftFlagEntity
import ru.calvovel.android.core.utils.Either

class IsDraftFullFreeFlagLocalDataSource(
    private val isFullFreeDraftFlagDao: IsFullFreeDraftFlagDao
) {

    suspend fun getIsDraftFullFreeFlag(bookId: Long) = isFullFreeDraftFlagDao.getIsDraftFullFreeFlag(bookId)

    suspend fun getIsDraftFullFreeFlagsByIds(bookIds: List<Long>) = isFullFreeDraftFlagDao.getIsDraftFullFreeFlagsByIds(bookIds)

    /**
     * Only SQLException is caught and returned as Left; any other exception reaches the caller,
     * and a completed save gives Right(Unit).
     */
    suspend fun saveIsDraftFullFreeFlag(entity: IsFullFreeDraftFlagEntity): Either<SQLException, Unit> {
        return try {
            isFullFreeDraftFlagDao.save(entity)
            Either.Right(Unit)
        } catch (e: SQLException) {
            Either.Left(e)
        }
    }
}
