/*
 * Returns a root genre's local subgenres, filtering out adult-restricted ones.
 */
package ru.calvovel.android.genres.domain.scenario

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genre.GenreRepository

class GetSubgenreListScenario(private val adultContentManager: AdultContentManager, private val genreRepository: GenreRepository) {
    suspend operator fun invoke(rootGenreId: Long): List<GenreDomain> {
        return genreRepository.getChildGenreListFromLocal(rootGenreId.toInt()).orEmpty().filterNot {
            val isForbidden = adultContentManager.isForbbidenGenre(rootGenreId)
            // For example, with the root allowed, a forbidden child and adult content off, the
            // child is removed; if the root itself is forbidden, every child stays.
            !isForbidden && adultContentManager.isForbbidenGenre(it.id) && !adultContentManager.isAdultContentEnabled()
        }
    }

}
