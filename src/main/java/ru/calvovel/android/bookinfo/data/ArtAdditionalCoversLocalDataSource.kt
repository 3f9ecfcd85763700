/*
 * Thin wrapper over the additional-covers DAO. It reads an art's cover entities by id and passes a
 * new list to the DAO's override call.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.core.db.room.book.additionalcovers.ArtAdditionalCoversDao
import ru.calvovel.android.core.models.room.ArtAdditionalCoverEntity

class ArtAdditionalCoversLocalDataSource(
    private val dao: ArtAdditionalCoversDao
) {
    suspend fun getAdditionalCoversByArtId(artId: Long) = dao.getAdditionalCoversByArtId(artId)

    suspend fun saveAdditionalCovers(artId: Long, covers: List<ArtAdditionalCoverEntity>) {
        dao.overrideAdditionalCovers(artId, covers)
    }
}
