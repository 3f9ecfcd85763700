/*
 * Reads and replaces stored parent-to-child genre links through one DAO. getChildGenreList takes
 * the child genre row out of each relation found for a parent id. overrideGenreToChildrenList
 * passes the whole link list to the DAO's override call.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity

class GenreToChildrenLocalDataSource internal constructor(
    private val genreToChildrenDao: GenreToChildrenDao,
) {

    suspend fun getChildGenreList(parentGenreId: Int): List<GenreEntity> =
        genreToChildrenDao.getParentGenreIdToChildGenreRelation(parentGenreId)
            .map { relation ->
                relation.childGenre
            }

    suspend fun overrideGenreToChildrenList(genreToChildrenEntityList: List<GenreToChildrenEntity>) {
        genreToChildrenDao.overrideAllGenreList(genreToChildrenEntityList)
    }

}
