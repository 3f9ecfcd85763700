/*
 * Returns the locally stored direct children of a parent genre, giving an empty list when the
 * repository returns null.
 */
package ru.calvovel.android.genres.domain

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genre.GenreRepository

class GetFirstGenerationSubgenresUseCase(private val genreRepository: GenreRepository) {
    suspend operator fun invoke(parentId: Int): List<GenreDomain> = genreRepository.getChildGenreListFromLocal(parentId).orEmpty()
}
