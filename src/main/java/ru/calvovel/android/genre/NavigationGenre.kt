package ru.calvovel.android.genre

import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain

/**
 * Callback contract for genre navigation: each click passes the genre, any subgenres already known
 * and the query parameters to carry along.
 */
interface NavigationGenre {

    fun onGenreClick(
        genre: BaseGenre,
        subgenreList: List<GenreDomain>,
        requiredParams: Map<String, List<String>>,
    )

    fun onMoreGenresClick(
        rootGenre: BaseGenre,
        subgenreList: List<GenreDomain>,
        requiredParams: Map<String, List<String>>,
    )

    /**
     * Default body does nothing, so implementers override it only if they track art type.
     */
    fun updateArtType(artType: Int) {}
}
