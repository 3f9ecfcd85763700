/*
 * Sealed set of events for the sub-genre list; a `when` over it can be exhaustive, and each case
 * carries what is needed to open a tag or sub-genre.
 */
package ru.calvovel.android.genres.presentation.subgeners

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.genres.model.GenreViewTab

sealed class SubGenresListEvent {
    /**
     * A single object because this case carries no data.
     */
    object OpenPopularTags: SubGenresListEvent()
    data class OpenTag(val tag: TagModel): SubGenresListEvent()
    /**
     * Carries the whole sub-genre list alongside the chosen entry and tab.
     */
    data class OpenSubGenre(
        val subGenre: GenreDomain,
        val genreViewTab: GenreViewTab,
        val subgenreList: List<GenreDomain>
    ): SubGenresListEvent()
}
