/*
 * Wraps the genre and art-to-genre DAOs for local genre storage. It offers whole-list reads and
 * overrides of genres, plus per-art relation writes and lookups; its internal constructor limits
 * construction to its own module.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao
import ru.calvovel.android.core.db.room.genre.GenreDao
import ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity
import ru.calvovel.android.core.models.genre.GenreEntity

class GenreLocalDataSource internal constructor(
    private val genreDao: GenreDao,
    private val artIdToGenreIdDao: ArtIdToGenreIdDao,
) {
    suspend fun getAllGenre(): List<GenreEntity> {
        return genreDao.getAllGenre()
    }

    suspend fun getRootGenres(): List<GenreEntity> {
        return genreDao.getRootGenres()
    }

    suspend fun overrideGenreList(genreEntityList: List<GenreEntity>) {
        genreDao.overrideAllGenreList(genreEntityList)
    }

    suspend fun overrideArtIdToGenreIdList(
        artId: Long,
        artIdToGenreIdEntityList: List<ArtIdToGenreIdEntity>
    ) {
        // Passes the art id along with the rows and leaves the override logic to the DAO.
        artIdToGenreIdDao.overrideArtIdToGenreId(artId, artIdToGenreIdEntityList)
    }

    suspend fun getGenreIdListForArtFromRelation(artId: Long): List<Int> {
        return artIdToGenreIdDao.getGenreIdListForArtFromRelation(artId)
    }

    /**
     * Keeps only relation rows whose joined genreEntity is non-null, so three relations with one
     * missing genre give two entities, fewer than the id list for the same art.
     */
    suspend fun getGenreEntityListForArt(artId: Long): List<GenreEntity> {
        val genreEntityListForArt = mutableListOf<GenreEntity>()
        artIdToGenreIdDao.getArtIdToGenreRelation(artId).forEach { artGenreEntity ->
            artGenreEntity.genreEntity?.let {
                genreEntityListForArt.add(it)
            }
        }
        return genreEntityListForArt
    }
}
