/*
 * Contract for genre data. It mixes network requests that return Either of NetworkFailure or
 * domain genres with local lookups. It also has an update that stores network genre DTOs against
 * an art id.
 */
package ru.calvovel.android.genre

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.FoundationGenre
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface GenreRepository {

    suspend fun requestRootGenres(): Either<NetworkFailure, List<GenreDomain>>

    /**
     * Unlike the other requests, the whole result is nullable, so callers must handle null as well
     * as Left.
     */
    suspend fun requestGenreByUrl(url: String): Either<NetworkFailure, List<GenreDomain>>?

    suspend fun requestGenreById(
        genreId: Long
    ): Either<NetworkFailure, GenreDomain>

    /**
     * Takes an Int parent id while genre ids elsewhere are Long; RequestSubgenresScenario converts
     * with toInt().
     */
    suspend fun getChildGenreListFromLocal(parentGenreId: Int): List<GenreDomain>?

    suspend fun getFromLocalGenreListByArtId(artId: Long): List<GenreDomain>?

    suspend fun getLocalGenreIdListForArtFromRelation(artId: Long): List<Int>

    suspend fun updateLocalGenreListByArtId(
        artId: Long,
        genreDtoList: List<FoundationGenre>
    )

    fun clear()
}
