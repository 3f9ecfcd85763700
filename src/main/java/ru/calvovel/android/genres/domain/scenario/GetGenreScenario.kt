/*
 * Builds a filtered list of a genre's child genres. It requests the genre by the given root's id,
 * takes its children, and drops forbidden children while adult content is disabled, unless the
 * root itself is forbidden. A failed request or missing children gives an empty list.
 */
package ru.calvovel.android.genres.domain.scenario

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.Genre
import ru.calvovel.android.core.models.genre.getChildren
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.genre.RequestGenreByIdUseCase

class GetGenreScenario(
    private val adultContentManager: AdultContentManager,
    private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
) {

    suspend operator fun invoke(rootGenre: BaseGenre): List<Genre> {
        // The root is looked up again by id, so only its id is used here; when rightOrNull gives
        // null, the result is empty.
        val initGenre = requestGenreByIdUseCase.invoke(rootGenre.id).rightOrNull() ?: return emptyList()
        // A null children list also returns an empty list.
        val genres = initGenre.getChildren() ?: return  emptyList()
        val newGenwres = mutableListOf<Genre>()
        genres.forEach {
            // Unless the root genre is itself forbidden, skip forbidden children while adult content is disabled
            if (!adultContentManager.isForbbidenGenre(rootGenre.id) && adultContentManager.isForbbidenGenre(it.id) && !adultContentManager.isAdultContentEnabled()) return@forEach
            // Kept children stay in their original order.
            newGenwres.add(it)
        }

        return newGenwres
    }
}
