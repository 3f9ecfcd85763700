/*
 * Forwards each call to one ArtFilesDao method and returns its result unchanged, with no caching,
 * mapping or error handling; reads cover one file by id, all files of one art, or the files of
 * several arts.
 */
package ru.calvovel.android.artfiles.data

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao
import ru.calvovel.android.core.models.artfiles.ArtFileEntity

internal class ArtFilesLocalDataSource(private val artFilesDao: ArtFilesDao) {

    suspend fun getArtFileById(artFileId: Long): ArtFileEntity? =
        artFilesDao.getArtFile(artFileId)

    suspend fun getAllArtFilesForArt(artId: Long): List<ArtFileEntity> =
        artFilesDao.getAllArtFilesForArt(artId)

    suspend fun getAllArtFilesForArtList(artIds: List<Long>): List<ArtFileEntity> =
        artFilesDao.getAllArtFilesForArtList(artIds)

    suspend fun getAllArtFilesForArtWithUnavailable(artId: Long): List<ArtFileEntity> =
        artFilesDao.getAllArtFilesForArtIncludingUnavailable(artId)

    /**
     * Not suspend: it returns the DAO's Flow, so the work happens only when a caller collects it.
     */
    fun observeAllArtFilesForArtWithUnavailable(artId: Long): Flow<List<ArtFileEntity>> =
        artFilesDao.observeAllArtFilesForArtIncludingUnavailable(artId)

    suspend fun overrideArtFilesForArt(artId: Long, newArtFileEntityList: List<ArtFileEntity>) {
        artFilesDao.overrideArtFilesForArt(artId, newArtFileEntityList)
    }
}
