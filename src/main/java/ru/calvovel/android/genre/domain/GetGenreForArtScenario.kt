/*
 * Loads one art's genres from local storage, checking the art-to-genre relation first so that an
 * art with no linked genre ids returns an empty list.
 */
package ru.calvovel.android.genre.domain

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genre.GenreRepository

class GetGenreForArtScenario(
    private val genreRepository: GenreRepository
) {
    suspend operator fun invoke(artId: Long): List<GenreDomain> {
        val idList = genreRepository.getLocalGenreIdListForArtFromRelation(artId)
        return if (idList.isNotEmpty()) {
            // A null result from the repository also becomes an empty list.
            genreRepository.getFromLocalGenreListByArtId(artId) ?: emptyList()
        } else {
            emptyList()
        }
    }
}
