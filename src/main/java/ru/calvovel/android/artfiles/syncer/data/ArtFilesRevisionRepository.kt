/*
 * Reads and stores an art's revision string through the DAO, wrapping the art id and revision in
 * an ArtFilesRevisionEntity when saving.
 */
package ru.calvovel.android.artfiles.syncer.data

import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao
import ru.calvovel.android.core.models.artfiles.ArtFilesRevisionEntity

internal class ArtFilesRevisionRepository(
    private val artFilesRevisionDao: ArtFilesRevisionDao
) {
    suspend fun getRevision(artId: Long) = artFilesRevisionDao.getRevision(artId)
    suspend fun saveRevision(artId: Long, revision: String) {
        artFilesRevisionDao.saveRevision(ArtFilesRevisionEntity(artId, revision))
    }
}
